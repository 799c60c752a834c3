// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so every load fails.
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened, unlike the SDK's AdListener.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
