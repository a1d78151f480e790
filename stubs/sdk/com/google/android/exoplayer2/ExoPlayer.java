// Stand-in for ExoPlayer 2.5, which is not served here: the player's event listener.
package com.google.android.exoplayer2;

public interface ExoPlayer {

    interface EventListener extends Player.EventListener {
    }
}
