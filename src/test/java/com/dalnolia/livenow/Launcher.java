/*
 * Runs the app's launcher screen under Robolectric from a plain main method and prints a text
 * outline of what the screen shows. main hands its own class to JUnitCore, so start runs inside
 * the Robolectric runner. Failures print their traces, and the exit status is 1 if start failed
 * and 0 otherwise.
 */
package com.dalnolia.livenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: resolves the launcher activity from the manifest, starts it under Robolectric (the
 * host here) and prints what its screen shows. Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The activity is resolved from the manifest's launcher entry rather than named in the
        // code. Without such an entry this gives null, and the next line fails.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Tasks the activity posted while starting run here, before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden and gone
        // parts never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar) {
            System.out.println("toolbar: " + ((Toolbar) view).getTitle());
            // Returns without visiting the toolbar's children, so its title prints once and not
            // again as a text view.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickability decides the label, so a TextView with a click listener prints as a
            // button.
            String kind = view.isClickable() ? "button: " : "text: ";
            System.out.println(kind + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof AdView) {
            System.out.println("banner ad (no ad server: empty)");
        }
        // The walk is depth first, so lines print in the order the layout nests them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
