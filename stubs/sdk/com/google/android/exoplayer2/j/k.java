// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the bandwidth meter; nothing is downloaded here, so it measures
// nothing.
package com.google.android.exoplayer2.j;

public final class k {
}
