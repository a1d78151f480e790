// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the playback controls.
package com.google.android.exoplayer2.ui;

public final class a_2 {

    private a_2() {
    }

    /** Told when the controls show or hide. */
    public interface c_2 {
        void onVisibilityChange(int visibility);
    }
}
