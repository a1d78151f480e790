// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the player's event listener.
package com.google.android.exoplayer2;

public interface f_2 {

    interface a_2 extends r.a_2 {
    }
}
