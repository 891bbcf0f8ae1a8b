/*
 * Binds a list of region codes to RecyclerView rows and reports a tap through
 * OnRegionClickListener with that row's code. Each bind finds the flag drawable by the lower-cased
 * code and names the country through Locale, so the list itself holds only codes.
 */
package com.valtavo.quickvpn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

/**
 * Rows of regions: the flag (drawable/<code>) and the country's display name.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.ViewHolder> {
    public interface OnRegionClickListener {
        void onRegionClick(String region);
    }

    private final List<String> regions;
    private final OnRegionClickListener listener;

    public RegionListAdapter(List<String> regions, OnRegionClickListener listener) {
        this.regions = regions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String region = regions.get(position);
        View item = holder.itemView;
        // getIdentifier returns 0 when no drawable has that name, as for a code with no flag
        // image.
        int flag = item.getResources().getIdentifier("drawable/" + region.toLowerCase(), null, item.getContext().getPackageName());
        holder.flag.setImageResource(flag);
        // A Locale with an empty language and the code as its country; for example the code jp
        // gives Japan in an English default locale.
        holder.name.setText(new Locale("", region).getDisplayCountry());
        // The listener is set again on every bind, so a recycled row reports the region it shows
        // now, not the one it showed before.
        item.setOnClickListener(v -> listener.onRegionClick(region));
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.region_flag);
            name = itemView.findViewById(R.id.region_name);
        }
    }
}
