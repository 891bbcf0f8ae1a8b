/*
 * Starts a local settings server, opens the launch screen through show, drives the main looper
 * until the splash has its ad ids and its 5 s have passed, then opens whatever screen the splash
 * started. show builds one activity from an intent, and collectTexts walks its view tree
 * depth-first to gather visible text.
 */
package com.valtavo.quickvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -B test -Dtest=Start): serves stubs/ad-settings.json from 127.0.0.1, launches
 * the manifest's launcher activity, lets the splash run its 5 s and stops on the main screen,
 * printing each screen reached and its text views. Surefire's test patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = TestHost.serveAdSettings(200, TestHost.adSettings());
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Stops once the first interstitial id is filled in from the served settings; after 10 s
        // it gives up and the run goes on.
        TestHost.pumpUntil(() -> !SplashActivity.interstitialIds.get(0).isEmpty());
        // Moves the paused looper's clock 5 s ahead, so delayed tasks run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric only records the started intent, so show builds that screen from it.
        show(shadowOf(splash).getNextStartedActivity());
        server.stop(0);
    }

    private static Activity show(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
        return screen;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Buttons and edit fields are TextViews too; hidden views are skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
