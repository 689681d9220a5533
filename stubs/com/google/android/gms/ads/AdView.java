// Stand-in for the ad service's banner AdView: the service is not served here and is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner placeholder that layouts inflate; it shows only its own background. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is fetched: the placeholder stays as the layout draws it. */
    public void loadAd(AdRequest request) {
    }
}
