package videoplayer.maxvideoplayer.whatscan;

import android.util.Log;

import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.g.r;
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.x;

/**
 * Logs what the player, its sources and its DRM manager report; on a tracks change, the tracks of
 * each renderer as the track selector maps them.
 */
public class PlayerEventListener implements com.google.android.exoplayer2.f_2.a_2,
        com.google.android.exoplayer2.a.e_2, com.google.android.exoplayer2.l.g,
        com.google.android.exoplayer2.f.f_2.a_2, com.google.android.exoplayer2.g.SourceEventListener,
        com.google.android.exoplayer2.c.a_2.EventListener {

    private static final String TAG = "PlayerEventListener";
    private final com.google.android.exoplayer2.i.c_2 trackSelector;

    public PlayerEventListener(com.google.android.exoplayer2.i.c_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onTimelineChanged(x timeline, Object manifest) {
        Log.d(TAG, "timelineChanged [windows=" + timeline.a + "]");
    }

    @Override
    public void onTracksChanged(r trackGroups, com.google.android.exoplayer2.i.h trackSelections) {
        com.google.android.exoplayer2.i.e_2.a_2 mappedTrackInfo = trackSelector.a();
        if (mappedTrackInfo == null) {
            Log.d(TAG, "tracksChanged [no tracks mapped]");
            return;
        }
        for (int renderer = 0; renderer < mappedTrackInfo.a; renderer++) {
            r rendererGroups = mappedTrackInfo.a(renderer);
            StringBuilder tracks = new StringBuilder();
            for (int group = 0; group < rendererGroups.b; group++) {
                tracks.append(group == 0 ? "" : ", ").append(rendererGroups.a(group));
            }
            Log.d(TAG, "tracksChanged renderer " + renderer + (trackSelector.getRendererDisabled(renderer) ? " (disabled)" : "")
                    + " [" + tracks + "]");
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "repeatMode [" + repeatMode + "]");
    }

    @Override
    public void onPlayerError(e_2 error) {
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity");
    }

    @Override
    public void onPlaybackParametersChanged(q playbackParameters) {
        Log.d(TAG, "playbackParameters changed");
    }
}
