// Stand-in for the Google Mobile Ads SDK: there is no ad server here, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner as layouts inflate it: an empty view. */
public class AdView extends View {

    /**
     * Ignores the adSize and adUnitId attributes that the SDK reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The request fails and no banner is filled; no listener is set to hear of it. */
    public void loadAd(AdRequest request) {
    }
}
