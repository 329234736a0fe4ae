// Stand-in for the ad service's SDK (com.facebook.ads), which cannot be had here: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that never fills, so it shows nothing. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
