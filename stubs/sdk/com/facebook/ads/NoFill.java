// Stand-in for Facebook Audience Network, which is not served here: with no ad server, every load
// is answered "no fill" through the ad's listener on the main looper, unless the ad was destroyed.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    private NoFill() {
    }

    interface Target extends Ad {
        /** The ad's listener now; null once the ad is destroyed. */
        AdListener listener();
    }

    static void answer(final Target ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = ad.listener();
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
