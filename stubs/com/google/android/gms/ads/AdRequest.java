// Stand-in for the ad service's AdRequest: the service is not served here and is not rebuilt.
package com.google.android.gms.ads;

/** An ad request; the stand-in asks no server, so it carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
