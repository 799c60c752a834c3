/*
 * Shows a list of models as image cells, decoding each picture from the app's asset folder by the
 * name the model returns. Tapping a cell loads an interstitial ad. When the ad closes or fails to
 * load, it opens AppPlay with the tapped index under POST and every image name under list. Unlike
 * the text-row adapter, it starts the next screen from the tapped view's context and leaves the
 * current screen open. The shared ad field is replaced whenever a holder is created.
 */
package com.dalnolia.livenow.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolia.livenow.AppPlay;
import com.dalnolia.livenow.Model.DataMD;
import com.dalnolia.livenow.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Item_Adapter extends RecyclerView.Adapter<ViewHolder> {
    ArrayList<DataMD> dataSet;
    Context context;

    String[] arr;

    public Item_Adapter (ArrayList<DataMD> versions, Context context) {
        dataSet = versions;
        this.context = context;
    }
    InterstitialAd mInterstitialAd;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.general));
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_one, parent, false);

        return new ViewHolder(v);
    }

    int height;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width, so 1080 pixels gives 540.
        height = width / 2;

        // The bitmap is decoded from assets on each bind, so scrolling back to a row reads and
        // decodes the file again.
        Bitmap bit = getBitMapFromAssets(dataSet.get(position).getImage());
        // The name array is rebuilt from the whole list on every bind. Because it is one shared
        // field, a tap sends the names as of the latest bind, in list order, so POST indexes into
        // it.
        arr = new String[dataSet.size()];
        for (int i = 0; i < dataSet.size(); i++) {
            arr[i] = dataSet.get(i).getImage();
        }
        holder.imageView1.setImageBitmap(bit);
        holder.cat_cv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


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

                        // Both callbacks build the same intent, so the user reaches the player
                        // whether or not an ad was shown.
                        Intent intent = new Intent(v.getContext(),AppPlay.class);
                        intent.putExtra("POST",position);
                        intent.putExtra("list",arr);
                        v.getContext().startActivity(intent);
                    }
                    @Override
                    public void onAdFailedToLoad(int error) {
                        super.onAdFailedToLoad(error);
                        Intent intent = new Intent(v.getContext(),AppPlay.class);
                        intent.putExtra("POST",position);
                        intent.putExtra("list",arr);
                        v.getContext().startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Loads an image by asset file name and closes the stream. If opening fails, the stack trace is
     * printed and decoding receives a null stream.
     */
    private Bitmap getBitMapFromAssets(String fileName) {

        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decoding must finish before the stream is closed below; with a null stream the result is
        // null and the cell gets no image.
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) {
                istr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
