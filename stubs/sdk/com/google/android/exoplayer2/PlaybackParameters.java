// Stand-in for ExoPlayer 2.5, which is not served here: playback speed and pitch, which this
// stand-in never changes.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}
