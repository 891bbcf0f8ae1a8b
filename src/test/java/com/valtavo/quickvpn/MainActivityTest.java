/*
 * Robolectric tests of MainActivity's connect, disconnect, polling, region chooser and failure
 * paths, plus ServerActivity's view binding and ByteFormat. A null prepare result before each
 * launch lets connect skip the system consent screen; failuresDoNotConnect resets it to force that
 * screen. Each test ends by running pending work, passing any session still open to e(), and
 * clearing the vpn.regions property, so a session or property left by one test does not reach the
 * next.
 */
package com.valtavo.quickvpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import unified.vpn.sdk.xu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        // A null prepare result means no consent screen is needed, so connect goes straight to
        // xu.start.
        ShadowVpnService.setPrepareResult(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void endSession() {
        // Pending main looper work runs first, so a start still in flight ends before the session
        // check.
        idle();
        // A leftover session gets e(), the same call the polling tests make before they expect the
        // screen to show not connected.
        if (xu.session() != null) {
            xu.session().e();
        }
        System.clearProperty("vpn.regions");
    }

    private void tapConnect() {
        // bottomPart is the connect button; what a tap does depends on the current state, as the
        // tests below use.
        main.findViewById(R.id.bottomPart).performClick();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void connectFromIdleShowsConnectingThenTheCountry() {
        assertEquals("not connected", text(R.id.text_conect));
        tapConnect();
        // The connecting text shows at once; the connected text and the country only appear after
        // the looper runs, so the order of checks matters.
        assertEquals("connecting...", text(R.id.text_conect));
        idle();
        assertEquals("connected", text(R.id.text_conect));
        // With no region stored, the session reports Germany, shown with the de flag.
        assertEquals("Germany", text(R.id.selected_server));
        assertEquals(R.drawable.de, shadowOf(main.country_flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapWhileConnectedOffersDisconnectThenRating() {
        tapConnect();
        idle();
        tapConnect();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The disconnect dialog holds one banner view in its ad frame.
        assertEquals(1, ((FrameLayout) dialog.findViewById(R.id.ad)).getChildCount());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel keeps the session open; only the deconnect button closes it.
        assertNotNull(xu.session());

        tapConnect();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.deconnect).performClick();
        assertFalse(dialog.isShowing());
        assertNull(xu.session());
        assertEquals("not connected", text(R.id.text_conect));
        // After disconnect the latest dialog is the rating one, found by its imageView.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView));
    }

    @Test
    public void pollsEvery10sWhileConnected() {
        tapConnect();
        idle();
        xu.session().e();
        idle();
        // Right after e() the text still says connected; only the poll ten seconds later reads the
        // new state.
        assertEquals("connected", text(R.id.text_conect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("not connected", text(R.id.text_conect));
    }

    @Test
    public void pauseStopsPollingAndResumeRestartsItOnlyWhenConnected() {
        tapConnect();
        idle();
        // While paused no poll runs, so ten seconds later the text still says connected; resuming
        // after e() does not restart polling either.
        controller.pause();
        xu.session().e();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("connected", text(R.id.text_conect));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("connected", text(R.id.text_conect));

        tapConnect();
        idle();
        controller.pause();
        // In the second round resume comes while a session is open, so polling is back on and the
        // poll after e() shows not connected.
        controller.resume();
        xu.session().e();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("not connected", text(R.id.text_conect));
    }

    @Test
    public void chooserListsRegionsAndConnectsToTheTappedOne() {
        main.findViewById(R.id.optimal_server_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // ServerActivity is built with the intent that main started, and its result is handed back
        // to main by hand, since Robolectric does not link the two activities.
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class, chooser.intent).setup().get();
        assertEquals(View.VISIBLE, server.regionsProgressBar.getVisibility());
        // Half a second of looper time is enough here for xu.regions to answer and the progress
        // bar to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, server.regionsProgressBar.getVisibility());
        RecyclerView regions = server.regionsRecyclerView;
        assertEquals(3, regions.getAdapter().getItemCount());
        // The second of the three rows is the United States, as the text check after connect
        // confirms.
        regions.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(server).getResultCode());

        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(server).getResultIntent());
        idle();
        assertEquals("connected", text(R.id.text_conect));
        assertEquals("United States", text(R.id.selected_server));

        main.openServerChooser();
        // A result intent can be made by hand because only EXTRA_REGION is read; jp connects to
        // Japan without the chooser screen.
        Intent japan = new Intent().putExtra(MainActivity.EXTRA_REGION, "jp");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, japan);
        idle();
        assertEquals("connected", text(R.id.text_conect));
        assertEquals("Japan", text(R.id.selected_server));
    }

    @Test
    public void failuresDoNotConnect() {
        // reset makes prepare return an intent again, so connect starts the system screen;
        // cancelling it answers false and nothing starts.
        ShadowVpnService.reset();
        tapConnect();
        ShadowActivity.IntentForResult prepare = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(prepare.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("not connected", text(R.id.text_conect));
        assertNull(xu.session());
        // Prepare is set back to null so the later connect in this test goes straight on.
        ShadowVpnService.setPrepareResult(null);
        idle();

        // An unknown code is stored and connect is tried; the error from xu.start reaches the user
        // as a toast and no session opens.
        Intent unknownRegion = new Intent().putExtra(MainActivity.EXTRA_REGION, "zz");
        main.openServerChooser();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, unknownRegion);
        idle();
        assertEquals("Unknown region: zz", ShadowToast.getTextOfLatestToast());
        assertNull(xu.session());

        // With vpn.regions empty, the region request answers with the error shown in the toast,
        // and the progress bar still hides.
        System.setProperty("vpn.regions", "");
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("No regions available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, server.regionsProgressBar.getVisibility());
    }

    @Test
    public void asksForTheNotificationPermission() {
        // The notification permission is the only permission asked for on launch.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void serverBindingBindsBothViewsAndUnbindsOnce() {
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // A second binding over the same activity: unbind clears the fields it set, and a second
        // unbind throws IllegalStateException.
        Unbinder binding = new ServerActivity_ViewBinding(server);
        assertSame(server.findViewById(R.id.regions_recycler_view), server.regionsRecyclerView);
        assertSame(server.findViewById(R.id.regions_progress), server.regionsProgressBar);
        binding.unbind();
        assertNull(server.regionsRecyclerView);
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void trafficCountsReadAsSizes() {
        // 999 is below 1000 and stays in bytes; 1500 / 1000 is 1.5 kB; 1536 / 1024 is 1.5 KiB.
        assertEquals("999 B", ByteFormat.humanReadable(999, true));
        assertEquals("1.5 kB", ByteFormat.humanReadable(1500, true));
        assertEquals("1.5 KiB", ByteFormat.humanReadable(1536, false));
    }
}
