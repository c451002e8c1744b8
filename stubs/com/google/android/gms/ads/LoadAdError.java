// Stand-in for the Google Mobile Ads SDK's load error (see AdView): the only error is that no ad
// network is here.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    static LoadAdError noAdNetwork() {
        return new LoadAdError("No ad network is here: no ad was requested");
    }

    @Override
    public String toString() {
        return message;
    }
}
