/*
 * Lists the entries of Arrayof.Menu in a vertical RecyclerView through Go_Adapter and requests a
 * Facebook native ad, falling back to an AdMob banner if the native ad fails. showNativeAd only
 * builds the ad and its listener, so onCreate must call it before nativeAd.loadAd.
 */
package com.dalnolia.livenow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnolia.livenow.Adapter.Go_Adapter;
import com.dalnolia.livenow.Model.Arrayof;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    private RecyclerView.Adapter Adapter;
    private NativeAd nativeAd;
    private AdView pAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle("Category");

        mRecyclerView = findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes never change its own size, so it
        // can skip a full relayout on item updates.
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets this activity as its context along with the menu data.
        Adapter = new Go_Adapter(Arrayof.Menu, this);
        mRecyclerView.setAdapter(Adapter);


        /** Facebook Native Ad **/

        showNativeAd();
        // Must follow showNativeAd, which is where nativeAd is created.
        nativeAd.loadAd();

    }

    private void showNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.fb_nat_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Any native ad error makes adView visible and loads an AdMob banner there
                // instead.
                pAdView = findViewById(R.id.adView);
                pAdView.setVisibility(View.VISIBLE);
                pAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Rendered with the HEIGHT_300 template and appended to native_ad_container when
                // the ad arrives.
                View adView = NativeAdView.render(MainActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout mLayout = findViewById(R.id.native_ad_container);
                mLayout.addView(adView);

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
