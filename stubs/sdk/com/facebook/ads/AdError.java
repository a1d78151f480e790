// Stand-in for Facebook Audience Network, which is not served here: why an ad did not load.
package com.facebook.ads;

public final class AdError {

    /** No ad server answers here, so every load ends with this error. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
