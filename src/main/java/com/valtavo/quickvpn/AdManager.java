package com.valtavo.quickvpn;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdManager {
    private final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loaded interstitial and runs the action when it closes, or at once when there is
     * none.
     */
    public void runWithAd(Runnable action) {
        ((MainApp) activity.getApplication()).showInterstitial(activity, action::run);
    }

    /**
     * Loads a banner with the first ad settings id into the container.
     */
    public void showBanner(FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(SplashActivity.nativeIds.get(0));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
