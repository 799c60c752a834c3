// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FailingAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean show() {
        // Always false, unlike the SDK's show.
        return false;
    }
}
