// Stand-in for the ad service's SDK (com.facebook.ads), which cannot be had here: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;

/** A native ad that never fills: loadAd answers the listener's onError with "No fill". */
public class NativeAd implements Ad {

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No fill"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }
}
