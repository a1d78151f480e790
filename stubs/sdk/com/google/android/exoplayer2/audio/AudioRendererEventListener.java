// Stand-in for ExoPlayer 2.5, which is not served here: a listener of the audio renderer, which
// renders nothing here and so reports nothing.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
