// Stand-in for Facebook Audience Network, which is not served here: an interstitial whose every
// load answers "no fill"; nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements NoFill.Target {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        NoFill.answer(this);
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    /** Releases the ad: no answer reaches its listener after this. */
    public void destroy() {
        listener = null;
    }

    /** Shows a loaded ad; none ever loads here. */
    public boolean show() {
        return false;
    }
}
