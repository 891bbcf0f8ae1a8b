/*
 * Robolectric tests of SplashActivity's start: the version label, the one-time ads set-up, the ad
 * settings read from a local HTTP server, the five-second hand-off to MainActivity, and the error
 * dialog for a server error or no network. Each test starts its own server through TestHost with a
 * status and JSON body, and stopServer shuts it down and clears any consent failure afterwards.
 * Tests whose settings request succeeds wait for it to end so it does not run into the next test.
 */
package com.valtavo.quickvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import h2.ConsentService;
import h2.e_2;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    private SplashActivity launch(int status, String body) throws Exception {
        // The server is started first so it is already listening when the activity's setup runs.
        server = TestHost.serveAdSettings(status, body);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Lets the ad settings request end, so that it does not run on into the next test. */
    private static void waitForAdSettings() throws InterruptedException {
        // Pumps until the first native id is non-empty, which only a successful settings response
        // gives.
        TestHost.pumpUntil(() -> !SplashActivity.nativeIds.get(0).isEmpty());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // failWith(null) takes back a failure set by a test, so consent succeeds in the next one.
        ConsentService.failWith(null);
    }

    @Test
    public void startShowsVersionAndLoadsAdsOnce() throws Exception {
        SplashActivity splash = launch(200, TestHost.adSettings());
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.Version)).getText().toString());
        assertTrue(splash.adsInitRequested.get());
        // loadAds logs under MainApp only when a load fails, so a single entry marks a single load
        // attempt.
        assertEquals(1, ShadowLog.getLogsForTag("MainApp").size());
        waitForAdSettings();
    }

    @Test
    public void goodSettingsAreReadAndMainOpensAfterFiveSeconds() throws Exception {
        SplashActivity splash = launch(200, TestHost.adSettings());
        waitForAdSettings();
        // The first four ids of each list are the ones in TestHost's served settings.
        assertEquals(Arrays.asList("inter-unit-1", "inter-unit-2", "inter-unit-3", "inter-unit-4"), SplashActivity.interstitialIds.subList(0, 4));
        assertEquals(Arrays.asList("native-unit-1", "native-unit-2", "native-unit-3", "native-unit-4"), SplashActivity.nativeIds.subList(0, 4));
        // 4.9 seconds of looper time is not enough and 0.1 more is, so MainActivity starts exactly
        // five seconds in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsMissingAKeyOpenMainAtOnce() throws Exception {
        // A body with only one inter key is not complete settings, and MainActivity opens without
        // the five-second wait.
        SplashActivity splash = launch(200, "{\"admob1\": {\"inter\": \"inter-unit-1\"}}");
        TestHost.pumpUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorOrNoNetworkShowsTheErrorDialogWhoseOkLeaves() throws Exception {
        SplashActivity splash = launch(500, "{}");
        // A 500 status brings up the error dialog; its negative button finishes the splash.
        TestHost.pumpUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the dialog is already showing right after setup, without waiting
        // on the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = launch(200, TestHost.adSettings());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentFailureIsLoggedAndAdsStayOff() throws Exception {
        // A consent failure with code 2 keeps the ads set-up from running, and the error is logged
        // as code: message under the PackageManagerCompat tag.
        ConsentService.failWith(new e_2(2, "Consent server unreachable"));
        SplashActivity splash = launch(200, TestHost.adSettings());
        assertFalse(splash.adsInitRequested.get());
        assertEquals("2: Consent server unreachable", ShadowLog.getLogsForTag("PackageManagerCompat").get(0).msg);
        waitForAdSettings();
    }
}
