package com.valtavo.quickvpn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen region's country code; "" means the optimal one, picked by the VPN service.
 */
public class ServerManager {
    private static final String KEY_REGION = "region";
    private final SharedPreferences preferences;

    public ServerManager(Context context) {
        preferences = context.getSharedPreferences("servers", Context.MODE_PRIVATE);
    }

    public String getRegion() {
        return preferences.getString(KEY_REGION, "");
    }

    public void setRegion(String region) {
        preferences.edit().putString(KEY_REGION, region).apply();
    }
}
