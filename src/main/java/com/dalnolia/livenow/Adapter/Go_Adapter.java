/*
 * Shows an array of strings as text rows and turns each row tap into an interstitial ad followed
 * by navigation. A tap loads an ad and shows it once loaded. When the ad closes or fails to load,
 * it starts UKActivity with the row index under MYKEY and the row text under KEY, then finishes
 * the current screen. The ad object is a field that is replaced whenever a holder is created, so
 * taps use whichever instance was made last. The context passed in must be an Activity, because it
 * is cast to one before finish.
 */
package com.dalnolia.livenow.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolia.livenow.R;
import com.dalnolia.livenow.UKActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Go_Adapter extends RecyclerView.Adapter<ViewHolder> {

    String[] dataSet;
    Context context;

    public Go_Adapter(String[] versions,Context context) {
        dataSet = versions;
        this.context = context;
    }
    InterstitialAd mInterstitialAd;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The click callbacks read this field when they run, not when they are set, so a holder
        // created later swaps in a fresh, unloaded ad for every later tap.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.general));
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_small, parent, false);

        return new ViewHolder(v);
    }

    int post,height;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        post=position;

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // A third of the screen width; for example 1080 pixels gives 360, and integer division
        // drops any remainder.
        height = width / 3;
        holder.tvMenu.setText(dataSet[position]);
        holder.layout.setBackgroundResource(R.drawable.buttons);
        holder.layout.setGravity(Gravity.NO_GRAVITY);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                // A new listener replaces the previous one on each tap, and it captures this row's
                // final position.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClosed() {

                        super.onAdClosed();

                        Intent intent = new Intent(context,UKActivity.class);
                        intent.putExtra("MYKEY",position);
                        intent.putExtra("KEY", ""+dataSet[position]);
                        context.startActivity(intent);
                        ((Activity)context).finish();

                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        super.onAdFailedToLoad(error);

                        Intent intent = new Intent(context,UKActivity.class);
                        intent.putExtra("MYKEY",position);
                        intent.putExtra("KEY", ""+dataSet[position]);
                        context.startActivity(intent);
                        ((Activity)context).finish();
                    }
                });
            }
        });

    }

    /**
     * Yields a value from min to max inclusive: with eight entries nextInt(9) gives 0 to 8.
     */
    private int randomCard() {

        int min = 0;
        int max = dataSet.length;

        Random r = new Random();
        return r.nextInt(max - min + 1) + min;
    }

    @Override
    public int getItemCount() {
        return dataSet.length;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
