/*
 * Tests StartApp. It must show its title, the live score page and the card and banner once the
 * native ad fails, and it must hide the card offline. It must open ShareApp only after the
 * interstitial fails, and on back it must open Wall and finish.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void showsTheLiveScoreCardAndTheBannerWhenTheNativeAdFails() {
        StartApp start = Robolectric.setupActivity(StartApp.class);
        // Runs the native ad's posted failure before the card and banner are checked.
        idle();
        assertEquals("Watch Online", title(start));
        assertEquals("http://scores.example/NetApps/public_html/Grid_Cat/Grid_Cricket.php?id=59",
                shadowOf((WebView) start.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(start, R.id.cardview1));
        assertEquals(View.VISIBLE, visibility(start, R.id.adView));
    }

    @Test
    public void hidesTheCardOffline() {
        setOnline(false);
        assertEquals(View.GONE, visibility(Robolectric.setupActivity(StartApp.class), R.id.cardview1));
    }

    @Test
    public void startOpensShareAppOnceTheInterstitialFails() {
        StartApp start = Robolectric.setupActivity(StartApp.class);
        start.findViewById(R.id.btnStart).performClick();
        // Nothing starts on the click itself; ShareApp starts only after idle runs the failure
        // that the interstitial posted.
        assertNull(nextStarted(start));
        idle();
        assertEquals(ShareApp.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void backOpensWallAndFinishes() {
        StartApp start = Robolectric.setupActivity(StartApp.class);
        start.onBackPressed();
        assertEquals(Wall.class.getName(), nextStarted(start).getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
