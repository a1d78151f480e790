// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the player factory.
package com.google.android.exoplayer2;

public final class g_2 {

    private g_2() {
    }

    public static w a(d_2 renderersFactory, com.google.android.exoplayer2.i.c_2 trackSelector) {
        return new w(renderersFactory.context, trackSelector);
    }
}
