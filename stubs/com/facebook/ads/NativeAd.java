// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends FailingAd<AdListener> {

    /**
     * Ignores both arguments, which the SDK's NativeAd keeps for loading.
     */
    public NativeAd(Context context, String placementId) {
    }
}
