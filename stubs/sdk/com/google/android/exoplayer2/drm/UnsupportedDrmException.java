// Stand-in for ExoPlayer 2.5, which is not served here: DRM that can't be had.
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    /** Why: REASON_UNSUPPORTED_SCHEME. */
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
