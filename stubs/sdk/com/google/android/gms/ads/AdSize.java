// Stand-in for AdMob (Google Mobile Ads), which is not served here: a banner size.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
