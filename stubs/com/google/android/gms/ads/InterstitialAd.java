// Stand-in for the Google Mobile Ads SDK's interstitial ad (see AdView): a load never returns an
// ad (it reports the failure), so it is never loaded and show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad network is here: the load fails, reported on the main thread. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noAdNetwork());
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
