// Stand-in for the Google Mobile Ads SDK's banner (not served here in a version with LoadAdError,
// and an ad network is not rebuilt): a plain view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad network is here: the load fails, reported on the main thread as a network would. */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noAdNetwork());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }
}
