/*
 * Shows a progress bar while xu.regions is asked for the list, then either fills the RecyclerView
 * with a RegionListAdapter or shows the error as a toast; both ways hide the progress bar. A
 * tapped region goes back as RESULT_OK with its code under MainActivity.EXTRA_REGION, which
 * MainActivity reads in onActivityResult, and the screen then closes.
 */
package com.valtavo.quickvpn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import unified.vpn.sdk.p0_2;
import unified.vpn.sdk.py;
import unified.vpn.sdk.xu;

/**
 * Lists the VPN service's regions; a tap returns the region's code as the result.
 */
public class ServerActivity extends AppCompatActivity {
    // Bound by ServerActivity_ViewBinding.
    RecyclerView regionsRecyclerView;
    ProgressBar regionsProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Both fields stay null until this binding, so the layout has to be set first and the
        // fields used only after this call.
        ButterKnife.bind(this);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionsProgressBar.setVisibility(View.VISIBLE);
        xu.regions(new p0_2<List<String>>() {
            @Override
            public void b(@NonNull List<String> regions) {
                regionsRecyclerView.setAdapter(new RegionListAdapter(regions, ServerActivity.this::onRegionClick));
                regionsProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void a(@NonNull py error) {
                Toast.makeText(ServerActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                regionsProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void onRegionClick(String region) {
        setResult(RESULT_OK, new Intent().putExtra(MainActivity.EXTRA_REGION, region));
        finish();
    }
}
