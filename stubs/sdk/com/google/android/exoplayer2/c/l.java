// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: DRM that can't be had.
package com.google.android.exoplayer2.c;

public final class l extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    /** Why: REASON_UNSUPPORTED_SCHEME. */
    public final int a;

    public l(int reason) {
        this.a = reason;
    }
}
