// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the metadata renderer, which renders nothing here.
package com.google.android.exoplayer2.f;

public final class f_2 {

    private f_2() {
    }

    /** Receives metadata; none is read here. */
    public interface a_2 {
    }
}
