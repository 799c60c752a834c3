/*
 * Shows a score page in a WebView, a Start button and a native ad, and leads on to ShareApp. A
 * Start tap loads an AdMob interstitial created in onCreate and shows it as soon as it loads;
 * closing it or a failed load both start ShareApp and finish this screen. Back opens Wall and
 * finishes this screen instead of leaving the app. Unlike the other screens, this one's
 * showNativeAd also requests its ad.
 */
package com.dalnolia.livenow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnolia.livenow.Extras.InternetConnection;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartApp extends AppCompatActivity {


    Button btnStart;

    private NativeAd fb_native_ad;
    private AdView pAdView;
    private LinearLayout fb_native_container;
    CardView cardView1;

    //////////////////////////////// FB Ads //////////////////////////
    private InterstitialAd fbinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startapp);

        // Created once per activity but loaded only when Start is tapped; it is final so the click
        // listener and its ad callbacks can use it.
        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.general));
/////////////////////////////////// Loading Live Score ///////////////////////

        WebView mWebView = findViewById(R.id.webView1);

            // The page is requested regardless of connectivity; the check below controls only
            // whether the cache is cleared and the card is visible.
            mWebView.loadUrl("http://scores.example/NetApps/public_html/Grid_Cat/Grid_Cricket.php?id=59");
        ///////////////////////   INTERNET CHECK !///////////////////////////////////////////////
        cardView1 = findViewById(R.id.cardview1);
        cardView1.setVisibility(View.GONE);

        if (InternetConnection.checkConnection(this)) {

            // When online, the cache is wiped so that LOAD_CACHE_ELSE_NETWORK below cannot serve
            // an old page; offline, cached content is kept.
            mWebView.clearCache(true);
            cardView1.setVisibility(View.VISIBLE);

        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 8 MiB (8,388,608 bytes) application cache limit.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus();



        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle("Watch Online");

        //////////////////////////////////////////// FB Ads /////////////////////////////////////////////////////

        fbinterstitialAd = new InterstitialAd(this, getString(R.string.fb_inter_id));
        fbinterstitialAd.loadAd();


        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AdRequest adRequest = new AdRequest.Builder().build();
                // Navigation waits for the ad request to finish: a load shows the ad, and a
                // failure goes straight to ShareApp.
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd.show();
                    }
                    @Override
                    public void onAdClosed() {
                        // Finishing after starting ShareApp removes this screen from the back
                        // stack, so Back from ShareApp does not return here.
                        startActivity(new Intent(StartApp.this,  ShareApp.class));
                        finish();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        startActivity(new Intent(StartApp.this, ShareApp.class));
                        finish();

                    }


                });
            }
        });
        showNativeAd();

    }


    @Override
    public void onBackPressed() {
        // Back always leads to Wall and closes this screen, instead of the default of returning to
        // the previous activity.
        startActivity(new Intent(StartApp.this, Wall.class));
        finish();
    }


    /**
     * Unlike the versions in the other activities, this one both builds and loads the native ad,
     * so onCreate calls it without a separate loadAd.
     */
    private void showNativeAd() {

        fb_native_ad = new NativeAd(this, getString(R.string.fb_nat_id));
        fb_native_ad.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to an AdMob banner

                pAdView = findViewById(R.id.adView);
                pAdView.setVisibility(View.VISIBLE);
                pAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                View adView = NativeAdView.render(StartApp.this, fb_native_ad, NativeAdView.Type.HEIGHT_120);
                // The container is looked up only when the ad arrives, and the HEIGHT_120
                // rendering is appended to it.
                fb_native_container = findViewById(R.id.native_ad_container);
                fb_native_container.addView(adView);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        fb_native_ad.loadAd();

    }
}
