/*
 * Keeps one interstitial ad for the whole process, created against the application context on the
 * first getInstance call. tryInterstitial is the only way in: it skips callers that are not a
 * BaseActivity or are premium, shows the ad only if one has finished loading, and then always asks
 * for the next one so a later call has it ready. Load failures are only logged.
 */
package com.telvavex.dayswithbeloved.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.telvavex.dayswithbeloved.activity.BaseActivity;

/**
 * Interstitial ads after the user's actions, for users who have not bought the ad removal.
 */
public class AdService {

    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static AdService instance;

    private final InterstitialAd interstitialAd;

    private AdService(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AdService", "Interstitial failed: " + error);
            }
        });
    }

    public static synchronized AdService getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding on to the first
            // activity that asked for it.
            instance = new AdService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Shows a loaded interstitial and asks for the next one; does nothing for premium users.
     */
    public void tryInterstitial(Activity activity) {
        // A plain Activity has no isPremium to consult, so it never gets an ad.
        if (!(activity instanceof BaseActivity) || ((BaseActivity) activity).isPremium()) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // This runs after show as well, so the first call on a new instance only starts a load and
        // shows nothing.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
