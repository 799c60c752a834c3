/*
 * Shows a full-size image chosen by the caller, plus a play button whose taps are gated by
 * interstitial ads. onCreate reads the image resource id from the launching Intent and starts a
 * Glide loader image. It then wires two click handlers that share the count field and the ibPlay,
 * ivLoad and tvError views. Each play tap builds a fresh AdMob interstitial, and the ad's close or
 * load-failure callback changes the views: the first three taps lead back to the play button after
 * a delay, and later taps end on the error text. Tapping the error text shows one more
 * interstitial and then returns to MainActivity, and a Facebook native ad with an AdMob banner
 * fallback is requested last.
 */
package com.dalnolia.livenow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppPlay extends AppCompatActivity {

    ImageView imageView, ivLoad;
    ImageButton ibPlay;
    CardView mCardView;
    int imageId;
    TextView tvError;

    /**
     * Number of play taps so far; it is an instance field, so a recreated activity starts again at
     * 0 and the three-tap allowance resets.
     */
    int count = 0;
    Context context;
    /**
     * Created in showNativeAd and loaded right after it in onCreate; the listener reads this field
     * when rendering, so it must not be replaced while a load is pending.
     */
    private NativeAd nativeAd;
    private AdView pAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        imageView = findViewById(R.id.imageView);
        mCardView = findViewById(R.id.mcardView);
        ivLoad = findViewById(R.id.ivLoad);
        ibPlay = findViewById(R.id.ibPlay);
        tvError = findViewById(R.id.tvError);


        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle(getString(R.string.app_name));

        context = this;

        Intent iIntent = getIntent();
        // Resource id of the image to display, passed under the MYKEY extra; when the extra is
        // absent the default 0 is used.
        imageId = iIntent.getIntExtra("MYKEY", 0);


        // Decoded synchronously on the main thread from the app's own resources, before any view
        // is shown.
        Bitmap bit = BitmapFactory.decodeResource(getResources(), imageId);
        imageView.setImageBitmap(bit);



        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(ivLoad);

        // The loadri raw resource goes into ivLoad, which serves as the loading indicator while
        // the play button is hidden.
        Glide.with(this)
                .load(R.raw.loadri)
                .into(imageViewTarget);


        ibPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Incremented before the check, so the first tap tests count 1: taps 1, 2 and 3
                // take the first branch, and tap 4 and every later one take the else branch.
                count = count + 1;

                if (count <= 3) {

                    // A new interstitial is built on every tap; only its callbacks change the
                    // views, so nothing visible happens until the ad either loads and is closed or
                    // fails to load.
                    final InterstitialAd mInterstitialAd = new InterstitialAd(AppPlay.this);
                    mInterstitialAd.setAdUnitId(getString(R.string.inter_last));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Shown as soon as it loads, so the ad appears without any further tap
                            // from the user.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }


                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // Closing the ad swaps the play button for the loader, and the delayed
                            // task swaps them back, so the user waits out the delay before playing
                            // again.
                            ibPlay.setVisibility(View.GONE);
                            ivLoad.setVisibility(View.VISIBLE);

                            // The delay is the load_time string resource parsed as milliseconds;
                            // Long.parseLong throws NumberFormatException if that string is not a
                            // plain integer.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    /**** Show the play button again after the loading delay **/
                                    ibPlay.setImageResource(R.drawable.playsoff);
                                    ibPlay.setVisibility(View.VISIBLE);
                                    ivLoad.setVisibility(View.GONE);

                                }
                            }, Long.parseLong(getString(R.string.load_time)));

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);

                            // A failed load gives the same loader-then-play-button cycle as a
                            // closed ad, so a missing ad never blocks the first three plays.
                            ibPlay.setVisibility(View.GONE);
                            ivLoad.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    /**** Show the play button again after the loading delay **/
                                    ibPlay.setImageResource(R.drawable.playsoff);
                                    ibPlay.setVisibility(View.VISIBLE);
                                    ivLoad.setVisibility(View.GONE);

                                }
                            }, Long.parseLong(getString(R.string.load_time)));

                        }


                    });


                }


                else {

                    // Interstatial Ads On Play
                    final InterstitialAd mInterstitialAd = new InterstitialAd(AppPlay.this);
                    mInterstitialAd.setAdUnitId(getString(R.string.inter_last));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                        /**** After too many plays, show the error text instead of the play button **/

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // Net result on tap 4 or later: play button gone, error text shown,
                            // loader hidden; no delayed task brings the play button back, so only
                            // the error text stays tappable.
                            ibPlay.setVisibility(View.GONE);
                            ivLoad.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            ivLoad.setVisibility(View.GONE);

                        }


                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);

                            // Same end state as a closed ad, so the fourth tap reaches the error
                            // text whether or not an ad could be loaded.
                            ibPlay.setVisibility(View.GONE);
                            ivLoad.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            ivLoad.setVisibility(View.GONE);

                        }


                    });

                }
            }


        });

        // Both the closed and failed-load callbacks below start MainActivity, so this tap leaves
        // the screen whether or not an ad is shown.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /****** Interstitial Call *********/
                final InterstitialAd mInterstitialAd = new InterstitialAd(AppPlay.this);
                mInterstitialAd.setAdUnitId(getString(R.string.inter_last));
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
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

                        Intent intent = new Intent(AppPlay.this, MainActivity.class);
                        // FLAG_ACTIVITY_NO_HISTORY keeps the new MainActivity off the back stack
                        // once the user leaves it, and finish removes this screen, so Back does
                        // not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Intent intent = new Intent(AppPlay.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                        finish();
                    }

                });
            }
        });


        /** Facebook Native Ad **/
        showNativeAd();
        // showNativeAd must run first because it creates nativeAd; calling loadAd before it would
        // dereference a null field.
        nativeAd.loadAd();

    }

    /**
     * Creates the Facebook native ad and registers its listener but does not request the ad, so
     * callers must call nativeAd.loadAd afterwards.
     */
    private void showNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.fb_nat_id));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // On any native ad error, the AdMob banner in adView is made visible and loaded in
                // its place.
                pAdView = findViewById(R.id.adView);
                pAdView.setVisibility(View.VISIBLE);
                pAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Rendered with the HEIGHT_300 template and appended to native_ad_container; a
                // second onAdLoaded would add another view rather than replace the first.
                View adView = NativeAdView.render(AppPlay.this, nativeAd, NativeAdView.Type.HEIGHT_300);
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
