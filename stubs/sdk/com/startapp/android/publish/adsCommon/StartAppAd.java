// Stand-in for the StartApp ad SDK, which is not served here: there is no ad server, so showing
// an ad shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppAd {

    private StartAppAd() {
    }

    public static void showAd(Context context) {
    }
}
