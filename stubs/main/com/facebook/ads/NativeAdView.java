// Stand-in for the ad service's SDK (com.facebook.ads), which cannot be had here: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    /** Never reached while no ad loads; an empty view where it is. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
