// Stand-in for ExoPlayer 2.5, which is not served here: the view that shows a player. Nothing is
// rendered here; it holds the player, tells when its controls show, and hands media keys to the
// player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;
    private PlaybackControlView.VisibilityListener controllerVisibilityListener;
    private boolean useController = true;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    /** How the video fits the view; there is no video surface here. */
    public void setResizeMode(int resizeMode) {
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /** Shows the controls. */
    public void showController() {
        if (useController && controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(VISIBLE);
        }
    }

    /** Plays or pauses on a media key; returns whether the key was handled. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        if (player == null || !useController || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.setPlayWhenReady(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.setPlayWhenReady(false);
                return true;
            default:
                return false;
        }
    }
}
