// Stand-in for ExoPlayer 2.5, which is not served here: a listener of the video renderer, which
// renders nothing here and so reports nothing.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
