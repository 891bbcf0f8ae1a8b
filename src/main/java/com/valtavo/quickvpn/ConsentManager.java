package com.valtavo.quickvpn;

import android.app.Activity;
import android.content.Context;

import h2.ConsentService;
import h2.e_2;

/**
 * Asks the consent service whether ads may be requested.
 */
public class ConsentManager {
    public interface OnConsentInfoUpdateListener {
        void onConsentInfoUpdated(e_2 error);
    }

    private static ConsentManager instance;

    private ConsentManager() {
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * The listener gets null when the update succeeded, else the service's error.
     */
    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateListener listener) {
        ConsentService.requestUpdate(activity, listener::onConsentInfoUpdated);
    }

    public boolean canRequestAds() {
        return ConsentService.canRequestAds();
    }
}
