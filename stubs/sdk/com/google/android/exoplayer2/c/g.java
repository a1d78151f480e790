// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the crypto of framework DRM.
package com.google.android.exoplayer2.c;

public final class g {

    private g() {
    }
}
