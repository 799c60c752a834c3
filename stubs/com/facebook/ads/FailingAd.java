// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What both ad kinds share: their listener, and a load that fails. */
abstract class FailingAd<L extends AdListener> implements Ad {

    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /** Reports the failure later on the main looper, to the listener set by then. */
    public void loadAd() {
        // Always reports onError, where the SDK reports onAdLoaded once an ad fills.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError());
            }
        });
    }
}
