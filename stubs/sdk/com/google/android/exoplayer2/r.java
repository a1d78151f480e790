// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the player's events.
package com.google.android.exoplayer2;

public interface r {

    /**
     * Told on the main looper. Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    interface a_2 {
        void onTimelineChanged(x timeline, Object manifest);

        void onTracksChanged(com.google.android.exoplayer2.g.r trackGroups, com.google.android.exoplayer2.i.h trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onPlayerError(e_2 error);

        void onPositionDiscontinuity();

        void onPlaybackParametersChanged(q playbackParameters);
    }
}
