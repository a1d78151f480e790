// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: adaptive track selection.
package com.google.android.exoplayer2.i;

public final class a_2 {

    private a_2() {
    }

    public static final class a_3 {
        public a_3(com.google.android.exoplayer2.j.k bandwidthMeter) {
        }
    }
}
