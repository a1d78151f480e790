// Stand-in for AdMob (Google Mobile Ads), which is not served here: a banner view that stays
// empty, since every load answers "no fill" through its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements NoFill.Target {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.answer(this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
