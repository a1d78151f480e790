// Stand-in for AdMob (Google Mobile Ads), which is not served here: with no ad server, every load
// is answered "no fill" on the main looper, after the caller has set its listener.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    private NoFill() {
    }

    interface Target {
        AdListener listener();
    }

    static void answer(final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = target.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
