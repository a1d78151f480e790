// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the container formats a progressive file is read with; the framework
// reads them here.
package com.google.android.exoplayer2.d;

public final class c_2 {
}
