// Stand-in for Facebook Audience Network, which is not served here: an ad unit that loads.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
