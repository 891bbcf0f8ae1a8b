/*
 * Runs the launch screen: it shows the app version, starts the consent check and ad setup, then
 * fetches an ad-id config over HTTP and, after a countdown, shows an interstitial before opening
 * MainActivity. Control passes from onCreate to a Timer that calls fetchConfig, then to
 * parseConfig on success or to an error dialog on failure. parseConfig starts the countdown, whose
 * end calls into MainApp. Ads are initialized at most once, from onCreate or from the consent
 * callback, guarded by adsInitRequested. The fetched ids land in public static lists that other
 * classes can read.
 */
package com.valtavo.quickvpn;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

import h2.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public static boolean adsLoaded;
    public static String CONFIG_URL = "https://config.example/raw/ads";
    public static final long SPLASH_DELAY_MS = 5000;
    /**
     * Starts with four empty-string entries, one per ad source, in the order admob1, admob2,
     * admob3, fan. parseConfig fills them by inserting ahead of these entries.
     */
    public static ArrayList<String> interstitialIds = new ArrayList<>(Arrays.asList("", "", "", ""));
    public static ArrayList<String> nativeIds = new ArrayList<>(Arrays.asList("", "", "", ""));
    public RequestQueue requestQueue;
    public long startTime;
    public ConsentManager consentManager;
    /**
     * initAds can be reached from both onCreate and the consent callback, so this flag lets only
     * the first call initialize the SDK and load ads.
     */
    public final AtomicBoolean adsInitRequested = new AtomicBoolean(false);

    public static ConsentManager getConsentManager(SplashActivity splashActivity) {
        return splashActivity.consentManager;
    }

    /**
     * Expects four objects named admob1, admob2, admob3 and fan, each holding "inter" and "nativ"
     * strings. Any missing key throws a JSONException, and the catch then opens MainActivity at
     * once, skipping the countdown and interstitial.
     */
    private void parseConfig(JSONObject config) {
        try {
            JSONObject admob1 = config.getJSONObject("admob1");
            JSONObject admob2 = config.getJSONObject("admob2");
            JSONObject admob3 = config.getJSONObject("admob3");
            JSONObject fan = config.getJSONObject("fan");
            // add(index, value) inserts rather than replaces, so after one parse each list holds
            // eight entries: the fetched ids at 0 to 3, followed by the four initial empty
            // strings.
            interstitialIds.add(0, admob1.getString("inter"));
            interstitialIds.add(1, admob2.getString("inter"));
            interstitialIds.add(2, admob3.getString("inter"));
            interstitialIds.add(3, fan.getString("inter"));
            nativeIds.add(0, admob1.getString("nativ"));
            nativeIds.add(1, admob2.getString("nativ"));
            nativeIds.add(2, admob3.getString("nativ"));
            nativeIds.add(3, fan.getString("nativ"));
            adsLoaded = false;
            // The countdown starts only after every id has been read, so the interstitial step
            // always has the config in place.
            startCountdown(SPLASH_DELAY_MS);
        } catch (Exception e) {
            openMainActivity();
        }
    }

    /**
     * Cancels the dialog, then backs out of the splash screen, because the app cannot go on
     * without the config.
     */
    private void exitAfterDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        onBackPressed();
    }

    /**
     * Runs when the Volley request fails, for example on a network error or a response that is not
     * valid JSON. The only button leaves through exitAfterDialog.
     */
    private void showNetworkError(VolleyError volleyError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.network_error)).setMessage(getString(R.string.network_error_message)).setNegativeButton(getString(R.string.ok), (dialogInterface, i) -> exitAfterDialog(dialogInterface, i));
        builder.create().show();
    }

    /**
     * A non-null argument carries error details, which are only logged. Ads start whenever consent
     * now allows them, even after an error; adsInitRequested keeps this from repeating the
     * onCreate call.
     */
    private void onConsentInfoUpdated(e_2 consentInfo) {
        if (consentInfo != null) {
            Log.w("PackageManagerCompat", String.format("%s: %s", consentInfo.a(), consentInfo.b()));
        }
        if (consentManager.canRequestAds()) {
            initAds();
        }
    }

    private void exitAfterOfflineDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        onBackPressed();
    }

    public void fetchConfig() {
        // Volley delivers the response and error listeners on the main thread, so parseConfig and
        // the dialog can touch the UI even though fetchConfig is called from a Timer thread.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, CONFIG_URL, null, config -> parseConfig(config), volleyError -> showNetworkError(volleyError));
        // Caching is off, so each launch fetches the current ad ids instead of a stored response.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    @SuppressLint({"SetTextI18n", "RestrictedApi"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.Version)).setText(getString(R.string.version) + packageInfo.versionName);
        requestQueue = Volley.newRequestQueue(this);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // The consent update finishes asynchronously. The direct check below lets ads start right
        // away when consent already permits them.
        consentManager.requestConsentInfoUpdate(this, consentInfo -> onConsentInfoUpdated(consentInfo));
        if (consentManager.canRequestAds()) {
            initAds();
        }
        if (NetworkCheck.isConnected(this)) {
            // fetchConfig runs on a Timer thread after 10 ms. Returning here means the dialog
            // below is shown only when NetworkCheck.isConnected(this) is false.
            new Timer().schedule(new TimerTask() {
                public void run() {
                    fetchConfig();
                }
            }, 10);
            return;
        }
        // Offline path: no config is fetched, and the only button closes the splash screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.network_error)).setMessage(getString(R.string.network_error_message)).setNegativeButton(getString(R.string.ok), (dialogInterface, i) -> exitAfterOfflineDialog(dialogInterface, i));
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Waits millis ms (5000 from parseConfig) and then shows an interstitial. Opening MainActivity is
     * left to the completion callback passed to showInterstitial.
     */
    public final void startCountdown(long millis) {
        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish matters.
        new CountDownTimer(millis, 1000) {
            public void onFinish() {
                MainApp mainApp = (MainApp) getApplication();
                // MainApp calls onComplete after its interstitial step. Both branches then open
                // MainActivity, whatever the consent state.
                mainApp.showInterstitial(SplashActivity.this, new MainApp.Callback() {
                    public void onComplete() {
                        if (getConsentManager(SplashActivity.this).canRequestAds()) {
                            openMainActivity();
                        } else {
                            openMainActivity();
                        }
                    }
                });
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    public final void initAds() {
        // getAndSet returns the previous value atomically, so only the first caller sees false and
        // runs the initialization.
        if (!adsInitRequested.getAndSet(true)) {
            MobileAds.initialize(this);
            ((MainApp) getApplication()).loadAds(this);
        }
    }

    public void openMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
