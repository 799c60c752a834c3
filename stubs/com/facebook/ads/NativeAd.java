// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure later on the main looper, to the listener set by then. */
    public void loadAd() {
        InterstitialAd.failLater(this, () -> listener);
    }
}
