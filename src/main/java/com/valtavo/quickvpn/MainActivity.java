/*
 * Implements UIActivity's hooks for the main screen, driving the VPN through xu and answering
 * through each p0_2 callback's b with a result or its a with a py error. connect first runs
 * requestVpnPrepare, which either answers at once or starts the system consent screen and parks
 * its callback in prepareCallback until onActivityResult. Only a true answer leads to xu.start
 * with the region stored in serverManager, and its success starts the status updates. The server
 * chooser is also started for a result, and a chosen region is stored and then connected to at
 * once.
 */
package com.valtavo.quickvpn;

import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.view.View;

import androidx.annotation.NonNull;

import unified.vpn.sdk.cz;
import unified.vpn.sdk.ik;
import unified.vpn.sdk.p0_2;
import unified.vpn.sdk.py;
import unified.vpn.sdk.xu;

public class MainActivity extends UIActivity {
    public static final int VPN_PREPARE_REQUEST = 1;
    public static final int SERVER_REQUEST = 2;
    public static final String EXTRA_REGION = "region";
    /**
     * Holds the callback of a prepare request that went to the system screen; onActivityResult
     * answers it once and then clears it, so a later result with the same code is ignored.
     */
    private p0_2<Boolean> prepareCallback;

    @Override
    public void initViews() {
        text_conect.setText("not connected");
        selectedServerTextView.setText(R.string.select_country);
    }

    @Override
    public void updateServerInfo() {
        updateTrafficStats(TrafficStats.getTotalRxBytes(), TrafficStats.getTotalTxBytes());
    }

    @Override
    public void requestVpnPrepare(p0_2<Boolean> callback) {
        // prepare returns null when this app may already run a VPN, so the answer is true at once
        // and nothing is stored.
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            callback.b(true);
            return;
        }
        prepareCallback = callback;
        startActivityForResult(intent, VPN_PREPARE_REQUEST);
    }

    @Override
    public void checkVpnPermission(p0_2<Boolean> callback) {
        xu.o(new p0_2<cz>() {
            @Override
            public void b(@NonNull cz state) {
                // Only the CONNECTED state gives true; any other state gives false, not an error.
                callback.b(state == cz.CONNECTED);
            }

            @Override
            public void a(@NonNull py error) {
                callback.a(error);
            }
        });
    }

    @Override
    public void openServerChooser() {
        startActivityForResult(new Intent(this, ServerActivity.class), SERVER_REQUEST);
    }

    @Override
    public void connect() {
        requestVpnPrepare(new p0_2<Boolean>() {
            @Override
            public void b(@NonNull Boolean ready) {
                // A false answer, as when the user cancels the system screen, ends here with no
                // start and no toast.
                if (ready) {
                    xu.start(serverManager.getRegion(), new p0_2<cz>() {
                        @Override
                        public void b(@NonNull cz state) {
                            startStatusUpdates();
                        }

                        @Override
                        public void a(@NonNull py error) {
                            showToast(error.getMessage());
                        }
                    });
                }
            }

            @Override
            public void a(@NonNull py error) {
                showToast(error.getMessage());
            }
        });
    }

    @Override
    public void disconnect() {
        closeSession(xu.session());
        stopStatusUpdates();
        showRateDialog();
    }

    @Override
    public void observeCountry(p0_2<String> callback) {
        ik session = xu.session();
        // With no session the callback gets an empty string, never null.
        callback.b(session == null ? "" : session.country());
    }

    // UIActivity is a View.OnClickListener, but its taps are bound by ButterKnife; none come here.
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VPN_PREPARE_REQUEST && prepareCallback != null) {
            // Only RESULT_OK counts as consent; cancel or any other code answers false.
            prepareCallback.b(resultCode == RESULT_OK);
            prepareCallback = null;
        } else if (requestCode == SERVER_REQUEST && resultCode == RESULT_OK && data != null) {
            // The region is saved before connect because connect reads it back from serverManager.
            serverManager.setRegion(data.getStringExtra(EXTRA_REGION));
            connect();
        }
    }
}
