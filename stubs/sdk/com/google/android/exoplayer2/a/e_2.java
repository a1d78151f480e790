// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a listener of the audio renderer, which renders nothing here and so
// reports nothing.
package com.google.android.exoplayer2.a;

public interface e_2 {
}
