// Stand-in for ExoPlayer 2.5, which is not served here: the timeline of the prepared windows.
package com.google.android.exoplayer2;

public final class Timeline {

    private final int windowCount;

    Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public int getWindowCount() {
        return windowCount;
    }
}
