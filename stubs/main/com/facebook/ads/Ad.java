// Stand-in for the ad service's SDK (com.facebook.ads), which cannot be had here: no ad is ever filled.
package com.facebook.ads;

public interface Ad {
}
