// Stand-in for the ad service's SDK (com.facebook.ads), which cannot be had here: no ad is ever filled.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
