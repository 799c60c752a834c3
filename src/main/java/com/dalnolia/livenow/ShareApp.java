/*
 * Serves as a home screen with share, rate and Go buttons, a score page in a WebView, and ads.
 * onCreate wires everything in one pass: it requests a Facebook native ad, loads the score page
 * and shows its card only when online, preloads an AdMob and a Facebook interstitial, and sets the
 * button handlers. The share handler writes an icon image to external storage and sends it with a
 * store link, then reveals the Go button after three seconds. The Go button opens MainActivity,
 * shows the preloaded Facebook interstitial and preloads the next one. Half a second after
 * creation, a dialog asks the user to rate the app.
 */
package com.dalnolia.livenow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolia.livenow.Extras.InternetConnection;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class ShareApp extends AppCompatActivity {


    /**
     * Replaced with a newly loaded instance after every show, so each Go tap shows the ad
     * preloaded in onCreate or by the previous tap.
     */
    private com.facebook.ads.InterstitialAd fbinterstitialAd;

    boolean doubleBackToExitPressedOnce = false;
    Button btngo, btnst, btnrt;
    private com.google.android.gms.ads.InterstitialAd interstatialAd;
    TextView text2;
    CoordinatorLayout coordinatorLayout;
    int count = 0;

    private NativeAd nativeAd;
    private AdView pAdView;
    CardView cardView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareapp);


        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle("Home");

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        btnst = findViewById(R.id.btst);
        btnrt = findViewById(R.id.btrt);
        btngo = findViewById(R.id.btgo);
        // The share button is forced visible here, while the Go button is made visible in code
        // only by the share handler's delayed task.
        btnst.setVisibility(View.VISIBLE);

        text2 = findViewById(R.id.text2);
        text2.setVisibility(View.VISIBLE);

        Animation myanim1 = AnimationUtils.loadAnimation(this, R.anim.shakeapp);
        text2.setAnimation(myanim1);



        showNativeAd();
        // showNativeAd creates nativeAd, so it must be called before loadAd.
        nativeAd.loadAd();


        /** Loading Live Score, shown only with an Internet Connection !**/

        WebView mWebView = findViewById(R.id.webView1);

        // The page is requested before the connectivity check; the check below only decides
        // whether the cache is cleared and the card shown.
        mWebView.loadUrl("http://scores.example/NetApps/public_html/Grid_Cat/Grid_Cricket.php?id=59");
/////////////////////////////////////   INTERNET CHECK !//////////////////////////
        cardView1 = findViewById(R.id.cardview1);
        // Hidden by default and shown only when a connection is detected, so offline users never
        // see the score card.
        cardView1.setVisibility(View.GONE);

        if (InternetConnection.checkConnection(this)) {

            // Clearing the cache while online stops LOAD_CACHE_ELSE_NETWORK from serving an old
            // copy; offline, the cache is kept.
            mWebView.clearCache(true);
            cardView1.setVisibility(View.VISIBLE);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
        // network only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MiB application cache limit.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus();

        //////////////////////////////////////////////////////////// AdMob ///////////////////////////////////////////

        interstatialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstatialAd.setAdUnitId(getString(R.string.general));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstatialAd.loadAd(adRequest);
        ////////////////////////////////////////////// FB Ads /////////////////////////////////////////////////////

        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_inter_id));
        // Preloaded so that the first Go tap already has an ad ready to show.
        fbinterstitialAd.loadAd();


        //////////////////////////////////////////// Go to Activity  & FB Interstitial ads //////////////////////////////////
        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again at tap time rather than reused from onCreate, so a
                // connection gained or lost since then is respected.
                if (InternetConnection.checkConnection(getApplicationContext())) {

                    Intent intent = new Intent(ShareApp.this, MainActivity.class);
                    // MainActivity is started first and this activity is not finished, so Back
                    // from MainActivity returns to this screen.
                    startActivity(intent);

                    fbinterstitialAd.show();
                    // After showing, the field is replaced with a new instance loaded for the next
                    // tap; the listener set below belongs to that new instance, and all its
                    // callbacks are empty.
                    fbinterstitialAd = new com.facebook.ads.InterstitialAd(ShareApp.this, getString(R.string.fb_inter_id));
                    fbinterstitialAd.loadAd();

                    fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                } else {

                    // Offline taps get an indefinite Snackbar whose RETRY action rechecks the
                    // connection and opens MainActivity only if it now succeeds; a retry while
                    // still offline does nothing, and this path shows no interstitial.
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                            .setAction("RETRY", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (InternetConnection.checkConnection(getApplicationContext())) {
                                        Intent intent = new Intent(ShareApp.this, MainActivity.class);
                                        startActivity(intent);

                                    }
                                }
                            });

                    snackbar.show();

                }
            }


        });

        //////////////////////////////////////////// // Share app code here //////////////////////////


        btnst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

// After Share Button Click than this Go Button will Visible After 3 sec

                new Handler().postDelayed(new Runnable() {
                    // Posted before the share work below, so the Go button appears after 3000 ms
                    // even if writing or sending the image fails.
                    public void run() {
                        btngo.setVisibility(View.VISIBLE);

                    }
                }, 3000);


// Share code;
                String app_name = "Live Cricket Matches";
                // Store page link built from this app's own package name and appended to the
                // shared text.
                Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());

                Bitmap mbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share);

                // Write the share image to external storage so it can be attached
                File filepath = Environment.getExternalStorageDirectory();
                // The image goes into a ShareImage folder on external storage; mkdirs returns
                // false when the folder already exists, and that result is ignored.
                File dir = new File(filepath.getAbsolutePath() + "/ShareImage/");
                dir.mkdirs();
                // The same file name is used on every share, so each tap overwrites the previous
                // image.
                File file = new File(dir, "ic_share.png");

                try {
                    final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/png");


                    // Compressed as PNG; the quality value 100 has no effect for this lossless
                    // format.
                    FileOutputStream fOut = new FileOutputStream(file);
                    mbitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

                    shareIntent.putExtra(Intent.EXTRA_TEXT, app_name + "\n" + "If you want to watch live cricket match, you can download it here.\n" + marketUri);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    // Any failure while writing the file or starting the share is only logged, so
                    // that tap shares nothing.
                    e.printStackTrace();
                }

            }


        });

        // ///////////// Rate App on Button Click ////////////////////
        btnrt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String appPackageName = getPackageName();   // package name of the app

                // Opens the store listing through a market: URI built from this app's package
                // name, unlike the web link used for sharing.
                Intent marketintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                startActivity(marketintent);
            }
        });


// Rate App Popup shown after half a second
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Built inside the delayed task, so the prompt appears on every creation of this
                // activity, including recreation after a configuration change.
                AlertDialog.Builder alertDlg = new AlertDialog.Builder(ShareApp.this);
                alertDlg.setMessage(getString(R.string.rate));
                // Yes sends the same market: intent as the rate button; No only closes the dialog.
                alertDlg.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String appPackageName = getPackageName();   // package name of the app

                        Intent marketintent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName));
                        startActivity(marketintent);

                    }
                });
                alertDlg.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });

                // Any exception from showing the dialog is swallowed, so the prompt is silently
                // skipped in that case.
                try {
                    alertDlg.create().show();
                } catch (Exception e) {
                }


            }
        }, 500);


    }

    /**
     * Builds the native ad and its listener without loading it; onCreate calls loadAd right after.
     */
    private void showNativeAd() {

        /** Facebook Native Ad **/

        nativeAd = new NativeAd(this, getString(R.string.fb_nat_id));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // Native ad errors fall back to an AdMob banner shown in adView.
                pAdView = findViewById(R.id.adView);
                pAdView.setVisibility(View.VISIBLE);
                pAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Rendered with the HEIGHT_100 template, smaller than on the other screens, and
                // appended to native_ad_container.
                View adView = NativeAdView.render(ShareApp.this, nativeAd, NativeAdView.Type.HEIGHT_100);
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
