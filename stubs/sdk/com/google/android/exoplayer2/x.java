// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the timeline of the prepared windows.
package com.google.android.exoplayer2;

public final class x {

    /** Number of windows. */
    public final int a;

    x(int windowCount) {
        this.a = windowCount;
    }
}
