/*
 * Shows a grid of images given as drawable resource ids and gates navigation on network
 * availability. When a tap finds a connection, an interstitial is loaded and shown. When the ad
 * closes or fails to load, AppPlay starts with the tapped resource id, not the row index, under
 * MYKEY, and the current Activity is finished. When offline, an indefinite snackbar offers RETRY,
 * which checks again and, if now connected, goes straight to AppPlay without an ad. The context
 * must be an Activity because of the cast, and the coordinator layout hosts the snackbar.
 */
package com.dalnolia.livenow.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolia.livenow.AppPlay;
import com.dalnolia.livenow.Extras.InternetConnection;
import com.dalnolia.livenow.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class Item_App_Adapter extends RecyclerView.Adapter<ViewHolder> {

    Context context;
    int[] dataSet;
    CoordinatorLayout coordinatorLayout;

    public Item_App_Adapter (int[] versions, Context context, CoordinatorLayout coordinatorLayout) {
        dataSet = versions;
        this. coordinatorLayout=coordinatorLayout;
        this.context = context;
    }
    InterstitialAd mInterstitialAd;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Recreated for each new holder; all click callbacks read whichever instance this field
        // holds at tap time.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.general));
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_one, parent, false);

        return new ViewHolder(v);
    }

    int height;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        int width = context.getResources().getDisplayMetrics().widthPixels;
        height = width / 3;

        // Each entry is a drawable id decoded from resources on every bind, with no cached copy
        // kept here.
        Bitmap bit = BitmapFactory.decodeResource(context.getResources(), dataSet[position]);

        holder.imageView1.setImageBitmap(bit);

        holder.cat_cv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Connectivity is checked at tap time, so the same cell may take the ad path or
                // the snackbar path on different taps.
                if(InternetConnection.checkConnection(context)) {
                    final AdRequest adRequest =  new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if(mInterstitialAd.isLoaded()){
                                mInterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            Intent intent = new Intent(context,AppPlay.class);
                            // The extra is the resource id from the array, so the receiver gets a
                            // drawable id rather than a position.
                            intent.putExtra("MYKEY",dataSet[position]);
                            context.startActivity(intent);
                            ((Activity) context).finish();

                        }
                        @Override
                        public void onAdFailedToLoad(int error) {
                            super.onAdFailedToLoad(error);
                            Intent intent = new Intent(context,AppPlay.class);
                            intent.putExtra("MYKEY",dataSet[position]);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });

                }
                else{

                    Snackbar snackbar  = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                            .setAction("RETRY", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Retry skips the ad entirely; if the device is still offline,
                                    // the tap does nothing and no new snackbar is shown.
                                    if(InternetConnection.checkConnection(context)){
                                        Intent intent = new Intent(context,AppPlay.class);
                                        intent.putExtra("MYKEY",dataSet[position]);
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    }
                                }
                            });
                    snackbar.show();

                }



            }
        });
    }

    /**
     * Opens the named asset and decodes it; if opening fails, the trace is printed and decoding
     * gets a null stream.
     */
    private Bitmap getBitMapFromAssets(String fileName) {

        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeStream(istr);
    }

    @Override
    public int getItemCount() {
        // Row count is the id array length, so an empty array shows an empty grid.
        return dataSet.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
