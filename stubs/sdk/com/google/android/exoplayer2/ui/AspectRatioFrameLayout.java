// Stand-in for ExoPlayer 2.5, which is not served here: the resize modes of the player's view.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {

    /** The width fits the view and the height follows the aspect ratio. */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /** The video fills the view, whatever its aspect ratio. */
    public static final int RESIZE_MODE_FILL = 3;

    private AspectRatioFrameLayout() {
    }
}
