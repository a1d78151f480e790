// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the selected tracks, passed with each tracks change.
package com.google.android.exoplayer2.i;

public final class h {
}
