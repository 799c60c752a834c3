// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure later on the main looper, to the listener set by then. */
    public void loadAd() {
        failLater(this, () -> listener);
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    static void failLater(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onError(ad, new AdError());
            }
        });
    }
}
