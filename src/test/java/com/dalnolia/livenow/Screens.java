/*
 * Holds static helpers shared by the screen tests. setOnline changes what Robolectric's
 * ConnectivityManager shadow reports, and that is what InternetConnection.checkConnection reads.
 * idle and idleFor drain the main looper, where the ad classes post their failed loads. The
 * remaining helpers find views by id and cast them, so a wrong id or view type fails with an
 * exception rather than an assert.
 */
package com.dalnolia.livenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** What the screen tests share: the network, the main looper, and reading a screen. */
final class Screens {

    private Screens() {
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network means no active network, which checkConnection reads as offline; online
        // is a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward by millis and runs every task that falls due by then.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static CharSequence title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.mytoolbar)).getTitle();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The bitmap that the image view shows, null when none was decoded. */
    static Bitmap bitmap(View parent, int id) {
        // A null drawable fails with NullPointerException, and a drawable that is not a bitmap
        // fails with ClassCastException.
        return ((BitmapDrawable) ((ImageView) parent.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Lays the list out on a phone-sized screen so that its rows exist, and gives the row. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 1920 size lets the RecyclerView lay out its children.
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and the
        // next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message and the action of the Snackbar that the screen shows. */
    static String snackbar(Activity activity) {
        idle();
        // The two texts are joined with one space, so "No internet connection!" and "RETRY" give
        // "No internet connection! RETRY".
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText()
                + " " + ((TextView) activity.findViewById(android.support.design.R.id.snackbar_action)).getText();
    }

    static void retry(Activity activity) {
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
    }
}
