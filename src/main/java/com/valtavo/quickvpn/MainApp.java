/*
 * Keeps at most one loaded interstitial for the whole app, shared by every activity that calls
 * showInterstitial. loadAds fills the field later from its callback, and a failed load clears it.
 * showInterstitial either shows the ad and runs the callback after dismissal, or runs the callback
 * at once when nothing is loaded; a dismissed ad is dropped, so each is shown once until loadAds
 * runs again.
 */
package com.valtavo.quickvpn;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainApp extends Application {
    public interface Callback {
        void onComplete();
    }

    private InterstitialAd interstitialAd;

    /**
     * Loads an interstitial with the first ad settings id; showInterstitial shows it once loaded.
     */
    public void loadAds(Activity activity) {
        // The unit id is read from SplashActivity.interstitialIds, so that list needs an entry
        // before this call.
        InterstitialAd.load(activity, SplashActivity.interstitialIds.get(0), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.w("MainApp", "Interstitial not loaded: " + loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial and calls onComplete when it closes; with none loaded it calls
     * onComplete at once.
     */
    public void showInterstitial(Activity activity, Callback callback) {
        if (interstitialAd == null) {
            callback.onComplete();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                callback.onComplete();
            }
        });
        interstitialAd.show(activity);
    }
}
