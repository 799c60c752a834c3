// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type {
        HEIGHT_100, HEIGHT_120, HEIGHT_300
    }

    /** No ad ever loads, so there is nothing to render: an empty view. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        // Returns an empty view, unlike the SDK's rendered ad.
        return new View(context);
    }
}
