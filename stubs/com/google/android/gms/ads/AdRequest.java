// Stand-in for the ads service's ad request: an ad service is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Builds the request. */
        public AdRequest d() {
            return new AdRequest();
        }
    }
}
