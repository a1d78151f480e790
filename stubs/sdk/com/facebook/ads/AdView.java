// Stand-in for Facebook Audience Network, which is not served here: a banner view that stays
// empty, since no ad server answers.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad server answers and the app sets no listener on banners, so nothing follows. */
    @Override
    public void loadAd() {
    }
}
