/*
 * Shows the image grid for one category chosen by the integer passed under MYKEY, with the string
 * under KEY as the toolbar title. Indexes 0 to 7 map in order to eight resource id arrays. Each
 * array is wrapped in the connectivity-gated image adapter over a three-column grid. Any other
 * index only shows a toast and leaves the grid empty. After the grid is set up, a native ad is
 * created and loaded, and if it fails a banner is revealed and loaded instead.
 */
package com.dalnolia.livenow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnolia.livenow.Adapter.Item_App_Adapter;
import com.dalnolia.livenow.Model.Arrayof;
import com.dalnolia.livenow.Model.DataMD;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class UKActivity extends AppCompatActivity {

    CoordinatorLayout coordinatorLayout;

    private RecyclerView recyclerView;
    private ArrayList<DataMD> list;
    private RecyclerView.Adapter mAdapter;
    int CID;
    private NativeAd nativeAd;
    private AdView pAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);

        Intent i = getIntent();
        // getExtras() returns null when the launching intent carries no extras, which would throw
        // here; a missing MYKEY reads as 0 and selects the first category.
        CID = i.getExtras().getInt("MYKEY");

        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle(i.getExtras().getString("KEY"));

        recyclerView = findViewById(R.id.recyclerView);

        list = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // For example, MYKEY 2 picks cat_3, while MYKEY 8 falls to the default branch.
        switch(CID){

            case 0:

                mAdapter = new Item_App_Adapter(Arrayof.cat_1, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 1:

                mAdapter = new Item_App_Adapter(Arrayof.cat_2, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 2:

                mAdapter = new Item_App_Adapter(Arrayof.cat_3, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 3:

                mAdapter = new Item_App_Adapter(Arrayof.cat_4, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 4:

                mAdapter = new Item_App_Adapter(Arrayof.cat_5, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 5:

                mAdapter = new Item_App_Adapter(Arrayof.cat_6, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 6:

                mAdapter = new Item_App_Adapter(Arrayof.cat_7, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;

            case 7:

                mAdapter = new Item_App_Adapter(Arrayof.cat_8, this,coordinatorLayout);
                recyclerView.setAdapter(mAdapter);

                break;


            default:
                Toast.makeText(this,"No DataMD Found",Toast.LENGTH_SHORT).show();
                break;

        }


        // showNativeAd must run first because it creates the nativeAd field that loadAd is called
        // on.
        showNativeAd();
        this.nativeAd.loadAd();

    }

    private void showNativeAd(){
        this.nativeAd = new com.facebook.ads.NativeAd(this,getString(R.string.fb_nat_id));
        this.nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to a banner when the native ad fails
                pAdView = findViewById(R.id.adView);
                // The banner is looked up and loaded only on this path, so no banner request is
                // made when the native ad succeeds.
                pAdView.setVisibility(View.VISIBLE);
                pAdView.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Renders the loaded ad into a fixed 300-high template and appends it to the
                // container, so each successful load adds one more view.
                View adview = NativeAdView.render(UKActivity.this,nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adview);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }
}
