// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: playback speed and pitch, which this stand-in never changes.
package com.google.android.exoplayer2;

public final class q {

    private q() {
    }
}
