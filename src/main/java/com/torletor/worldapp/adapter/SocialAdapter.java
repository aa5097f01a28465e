/*
 * Adapts a list of SocialApp entries to a RecyclerView with two cell types, chosen only by
 * position. Item cells show the entry's name and logo over a background picked by cycling through
 * a fixed set. Ad cells show a fixed title and the third custom ad's round GIF from AdConfigStore.
 * Taps on either kind go to the caller's OnItemClickListener as a URL and title.
 */
package com.torletor.worldapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torletor.worldapp.R;
import com.torletor.worldapp.ads.AdConfigStore;
import com.torletor.worldapp.model.SocialApp;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on both cell kinds as a URL and title; supplied through the constructor.
     */
    public OnItemClickListener clickListener;
    private final Context context;
    private List<SocialApp> items;
    AdConfigStore config;

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView logo;
        LinearLayout container;
        TextView title;

        public ItemHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imageview);
            this.logo = view.findViewById(R.id.imageicon);
            this.container = view.findViewById(R.id.llmain);
            this.title = view.findViewById(R.id.textview);


        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView logo;
        LinearLayout container;
        TextView title;

        AdHolder(View view) {
            super(view);

            this.icon = itemView.findViewById(R.id.imageview);
            this.logo = itemView.findViewById(R.id.imageicon);
            this.container = itemView.findViewById(R.id.llmain);
            this.title = itemView.findViewById(R.id.textview);

        }
    }

    public SocialAdapter(Context context, List<SocialApp> items, OnItemClickListener clickListener, AdConfigStore config) {

        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.config = config;
    }

    @Override
    public int getItemCount() {
        return this.items.size();

    }

    /**
     * Positions 0, 5 and 10 get type 1 and the ad layout, while 1 to 4 get type 0; the list entry
     * at an ad position is not shown in any cell.
     */
    @Override
    public int getItemViewType(int position) {
        // every fifth cell, starting with the first, shows the custom ad
        return position % 5 == 0 ? 1 : 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the item layout into ItemHolder, and any other type uses the ad layout
        // with AdHolder; onBindViewHolder casts to match.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item1, viewGroup, false);
            return new ItemHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_ads, viewGroup, false);
            return new AdHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.title.setText(this.items.get(position).getName());

            // Backgrounds cycle by position over eight drawables, so position 9 gets index 1,
            // bg_google.
            int[] backgrounds = {R.drawable.bg_fb, R.drawable.bg_google,R.drawable.bg_linkdedin, R.drawable.bg_insta, R.drawable.bg_skype, R.drawable.bg_pintrest,
                    R.drawable.bg_tumblr, R.drawable.bg_quora};


            itemHolder.icon.setImageResource(backgrounds[position % backgrounds.length]);

            itemHolder.logo.setImageResource(this.items.get(position).getLogo());
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time and reads that entry's URL and name
                    // when the cell is tapped.
                    SocialAdapter.this.clickListener.onItemClick(SocialAdapter.this.items.get(position).getUrl(), SocialAdapter.this.items.get(position).getName());
                }
            });


        } else {
            AdHolder adHolder = (AdHolder) holder;
            adHolder.title.setText("Play And Win");

            adHolder.icon.setImageResource(R.drawable.bg_insta);
            // Every ad cell shows the same GIF, and a tap reports the third custom ad's URL with
            // the fixed title.
            Glide.with(this.context).load(config.getThirdCustomAdsRoundGif()).into(adHolder.logo);

            adHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialAdapter.this.clickListener.onItemClick(SocialAdapter.this.config.getThirdCustomAdsUrl(),"Play And Win");
                }
            });


        }
        isItemEnabled(position);

    }

    /**
     * Swaps the list reference without notifying; callers must then call notifyDataSetChanged, as
     * HomeActivity does.
     */
    public void setItems(List<SocialApp> items) {
        this.items = items;
    }

    /**
     * Reads the enabled flag of the entry at that index, which must be within the list.
     */
    public boolean isItemEnabled(int index) {
        return this.items.get(index).isEnabled();
    }
}
