// Stand-in for AdMob (Google Mobile Ads), which is not served here: an ad request, built once and
// sent by AdView and InterstitialAd. No ad server is reached.
package com.google.android.gms.ads;

public final class AdRequest {

    /** No ad server answers here, so every request ends with this code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
