/*
 * Shows a fixed web page in a WebView, with a card that is revealed, and the web cache cleared,
 * only when a connection is found at startup. The page loads cache first with JavaScript on, and
 * the back button view is hidden. Pressing back simply finishes this Activity.
 */
package com.dalnolia.livenow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.dalnolia.livenow.Extras.InternetConnection;

public class Wall extends AppCompatActivity {

    WebView webView1;
    CardView cardView1;

    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitt);

        Toolbar mytoolbar = findViewById(R.id.mytoolbar);
        mytoolbar.setTitle("Home");

        webView1 = findViewById(R.id.webView1);
        webView1.loadUrl("https://apps.example/NetApps/public_html/List_Cat/Native_Cricket.php?id=58");

        cardView1 = findViewById(R.id.cardview1);
        cardView1.setVisibility(View.GONE);

        if (InternetConnection.checkConnection(this))
        {
            webView1.clearCache(true);
            cardView1.setVisibility(View.VISIBLE);
        }

        webView1.getSettings().setJavaScriptEnabled(true);
        webView1.getSettings().setUseWideViewPort(true);
        webView1.getSettings().setLoadWithOverviewMode(true);
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached.
        webView1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 8 × 1024 × 1024 = 8,388,608 bytes.
        webView1.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView1.setFocusableInTouchMode(true);
        webView1.requestFocus();

        btnBack = findViewById(R.id.back);
        btnBack.setVisibility(View.INVISIBLE);


    }

    @Override
    public void onBackPressed() {


        finish();
    }
}
