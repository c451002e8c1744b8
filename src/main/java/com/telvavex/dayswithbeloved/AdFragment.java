package com.telvavex.dayswithbeloved;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.telvavex.dayswithbeloved.activity.BaseActivity;

/**
 * Banner host that also observes a lifecycle; the owner's premium state decides whether the banner
 * is shown.
 */
public class AdFragment extends Fragment
        implements DefaultLifecycleObserver {
    private static final String TAG = "ADTAG";

    boolean isPremium = true;

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad, container, false);
    }

    /**
     * Resumes first so a banner paused by setAddVisibility(false) runs again before the new
     * request is sent.
     */
    private void loadBanner(){

        AdView mAdView = getView().findViewById(R.id.adView);

        mAdView.resume();
        mAdView.setVisibility(View.VISIBLE);

        AdRequest adr = new AdRequest.Builder().build();
        mAdView.loadAd(adr);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG, "Ad loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.e(TAG, "Ad failed: " + adError);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }
    /**
     * @param visibile
     * If true the banner is loaded and shown, otherwise it is paused and hidden.
     */
    public void setAddVisibility(boolean visibile) {
        if (visibile) {
            loadBanner();
        } else {
            AdView mAdView = getView().findViewById(R.id.adView);
            // Pausing stops ad activity while hidden; INVISIBLE keeps the banner's layout space
            // reserved.
            mAdView.pause();
            mAdView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The owner must be a BaseActivity. Premium users get the banner paused and hidden instead of
     * loaded.
     */
    @Override
    public void onCreate (LifecycleOwner owner) {
        setAddVisibility(!((BaseActivity)owner).isPremium());
    }
    /** Called when leaving the activity */
    @Override
    public void onPause(LifecycleOwner owner) {

    }
}
