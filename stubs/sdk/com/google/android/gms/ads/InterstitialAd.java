// Stand-in for AdMob (Google Mobile Ads), which is not served here: an interstitial that never
// loads, since every load answers "no fill" through its listener; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements NoFill.Target {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.answer(this);
    }

    /** Whether an ad is loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
