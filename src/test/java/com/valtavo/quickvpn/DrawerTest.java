/*
 * Robolectric tests of the main screen's navigation drawer, share icon and rating dialog, and of
 * the My IP screen. Each test starts a fresh MainActivity, taps views or drawer menu items, and
 * checks the intents the activity started, taken one by one from the shadow activity's queue,
 * along with toasts and dialogs. Some tests change the package manager, adding a browser or making
 * unresolvable intents fail, to reach the branches that depend on which activities exist.
 */
package com.valtavo.quickvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.valtavo.quickvpn";
    private MainActivity main;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the drawer and its views exist before any tap.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a drawer item and returns the activity it started. */
    private Intent tapItem(int id) {
        ((NavigationView) main.findViewById(R.id.navigationbar)).getMenu().performIdentifierAction(id, 0);
        // Takes the next intent off the queue, so each call sees only what its own tap started, or
        // null if nothing started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void premiumOpensTheDrawer() {
        DrawerLayout drawer = main.findViewById(R.id.draw);
        main.findViewById(R.id.premium).performClick();
        // Moves the main looper's clock one second so work posted with a delay by the click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The slide moves on in a draw pass, which Robolectric does not run.
        drawer.computeScroll();
        // Running the looper once more after computeScroll lets the drawer settle before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        assertEquals(ServerActivity.class.getName(), tapItem(R.id.fast).getComponent().getClassName());
        assertEquals(ip.class.getName(), tapItem(R.id.myip).getComponent().getClassName());
        // The share item's text holds the store link; the next two items open their fixed pages as
        // VIEW data.
        assertTrue(tapItem(R.id.share).getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
        assertEquals("https://quickvpn.example/privacy", tapItem(R.id.Privacy).getDataString());
        assertEquals("https://quickvpn.example/faq", tapItem(R.id.faq).getDataString());
        // The contact item starts a chooser, and the mail intent sits inside it as EXTRA_INTENT
        // with mailto: data and the support address first in EXTRA_EMAIL.
        Intent mail = tapItem(R.id.contactus).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@quickvpn.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // checkActivities(true) makes starting an intent with no handler fail, as on a device with
        // no mail app, so the contact item shows its no-mail toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        tapItem(R.id.contactus);
        assertEquals("No mail app found!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIconSharesTheAppNameAndStoreLink() {
        main.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Quick VPN", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("called Quick VPN."));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));
    }

    @Test
    public void rateDialogRatesGivesFeedbackAndCloses() {
        main.showRateDialog();
        // imageView is the rate button; while handlers are not checked, the market: intent is
        // simply recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView).performClick();
        assertEquals("market://details?id=com.valtavo.quickvpn", shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        // A fake browser that takes https VIEW intents, with checkActivities(true), leaves market:
        // unresolvable while https resolves, so the next rate tap falls back to the web store
        // link.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(main.getApplication()).checkActivities(true);
        main.showRateDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView).performClick();
        assertEquals(STORE_LINK, shadowOf(main).getNextStartedActivity().getDataString());

        main.showRateDialog();
        // imageView2 opens a list of five feedback reasons; its positive button records the
        // feedback, and the toast appears only after the looper runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView2).performClick();
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, reasons.getListView().getCount());
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your feedback has been recorded! Thank you.", ShadowToast.getTextOfLatestToast());

        main.showRateDialog();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The close button dismisses the rating dialog.
        rate.findViewById(R.id.close).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void myIpShowsTheDeviceAddresses() throws Exception {
        // The expected text is built with the same walk over interfaces as the screen, so the test
        // holds on any host, including one with no non-loopback address.
        ip screen = Robolectric.buildActivity(ip.class).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.ip_address)).getText().toString();
        StringBuilder expected = new StringBuilder();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    expected.append(address.getHostAddress()).append('\n');
                }
            }
        }
        assertEquals(expected.length() == 0 ? "No IP address found" : expected.toString().trim(), shown);
    }
}
