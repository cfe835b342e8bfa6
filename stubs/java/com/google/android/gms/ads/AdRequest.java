// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an ad request, built empty.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
