// Stand-in for the ad service SDK (no ad server here): it has no ad to serve.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
