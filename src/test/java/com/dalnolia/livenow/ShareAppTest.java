/*
 * Tests ShareApp's flows. Share sends a saved image with text that starts with the app title and
 * ends with the store id, and it reveals Go after three seconds. Rate and the pop-up's yes both
 * open the store page. Go opens the categories, and Go while offline offers a Snackbar retry.
 */
package com.dalnolia.livenow;

import static com.dalnolia.livenow.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    /**
     * Holds the exact data string that both rate flows must open.
     */
    private static final String MARKET = "market://details?id=com.dalnolia.livenow";

    @Test
    public void shareSendsTheImageAndTheStoreLinkThenShowsGo() {
        ShareApp share = Robolectric.setupActivity(ShareApp.class);
        share.findViewById(R.id.btst).performClick();
        Intent sent = nextStarted(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The URI's path is read as a local file path, so the checks below inspect the saved image
        // itself.
        File image = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("ShareImage", image.getParentFile().getName());
        // A length above zero shows that the image was actually written, not only named.
        assertTrue(image.length() > 0);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Live Cricket Matches\n"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dalnolia.livenow"));
        assertEquals(View.GONE, visibility(share, R.id.btgo));
        idleFor(3000);
        assertEquals(View.VISIBLE, visibility(share, R.id.btgo));
    }

    @Test
    public void rateOpensTheStorePage() {
        ShareApp share = Robolectric.setupActivity(ShareApp.class);
        share.findViewById(R.id.btrt).performClick();
        Intent rate = nextStarted(share);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());
    }

    @Test
    public void ratePopUpOpensTheStoreOnYesAndClosesOnNo() {
        ShareApp share = Robolectric.setupActivity(ShareApp.class);
        // Half a second of looper time lets the delayed pop-up appear before the latest dialog is
        // read.
        idleFor(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.rate), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MARKET, nextStarted(share).getDataString());

        // A second activity gives a new pop-up, because the first one was already answered;
        // getLatestAlertDialog then returns the new one.
        Robolectric.setupActivity(ShareApp.class);
        idleFor(500);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void goOpensTheCategoriesAndNothingElseWhenTheNextInterstitialFails() {
        ShareApp share = Robolectric.setupActivity(ShareApp.class);
        idle();
        assertEquals(View.VISIBLE, visibility(share, R.id.adView));
        share.findViewById(R.id.btgo).performClick();
        // Go starts MainActivity at once, before the interstitial's posted failure has run.
        assertEquals(MainActivity.class.getName(), nextStarted(share).getComponent().getClassName());
        idle();
        // After idle runs the failed interstitial, nothing more starts; the earlier intent was
        // already consumed above.
        assertNull(nextStarted(share));
    }

    @Test
    public void goOfflineOffersRetryThatOpensTheCategoriesOnceOnline() {
        setOnline(false);
        ShareApp share = Robolectric.setupActivity(ShareApp.class);
        share.findViewById(R.id.btgo).performClick();
        assertEquals("No internet connection! RETRY", snackbar(share));
        retry(share);
        // The app is still offline, so this first retry starts nothing.
        assertNull(nextStarted(share));
        setOnline(true);
        retry(share);
        assertEquals(MainActivity.class.getName(), nextStarted(share).getComponent().getClassName());
    }
}
