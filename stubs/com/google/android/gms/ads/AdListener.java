// Stand-in for the ad service's AdListener: the service is not served here and is not rebuilt.
package com.google.android.gms.ads;

/** Told when an interstitial has loaded. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
