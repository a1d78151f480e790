// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a listener of the video renderer, which renders nothing here and so
// reports nothing.
package com.google.android.exoplayer2.l;

public interface g {
}
