// Stand-in for ExoPlayer 2.5, which is not served here: the crypto of framework DRM.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {

    private FrameworkMediaCrypto() {
    }
}
