// Stand-in for AdMob (Google Mobile Ads), which is not served here: SDK start-up, with nothing to
// start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Initializes the SDK for an AdMob app id. */
    public static void initialize(Context context, String applicationId) {
    }
}
