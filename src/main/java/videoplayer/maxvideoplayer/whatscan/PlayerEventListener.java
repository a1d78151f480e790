/*
 * Writes player callbacks to the log under one tag. Errors go out at error level with their stack
 * trace; every other callback shown writes one debug line. The track selector given to the
 * constructor is only read, in onTracksChanged, to list each renderer's mapped track groups and
 * whether that renderer is disabled.
 */
package videoplayer.maxvideoplayer.whatscan;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.SourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Logs what the player, its sources and its DRM manager report; on a tracks change, the tracks of
 * each renderer as the track selector maps them.
 */
public class PlayerEventListener implements ExoPlayer.EventListener,
        AudioRendererEventListener, VideoRendererEventListener,
        MetadataRenderer.Output, SourceEventListener,
        DefaultDrmSessionManager.EventListener {

    private static final String TAG = "PlayerEventListener";
    /**
     * Used only for the mapping and the disabled flags; the listener never changes a selection.
     */
    private final DefaultTrackSelector trackSelector;

    public PlayerEventListener(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Only the window count is logged, not the manifest.
        Log.d(TAG, "timelineChanged [windows=" + timeline.getWindowCount() + "]");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // This is null until the selector has mapped tracks, so that case logs a single line and
        // returns.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            Log.d(TAG, "tracksChanged [no tracks mapped]");
            return;
        }
        // Each renderer gets one line. For renderer 1, disabled, with two groups, the line reads
        // "tracksChanged renderer 1 (disabled) [g0, g1]", where each group is printed by its
        // toString.
        for (int renderer = 0; renderer < mappedTrackInfo.length; renderer++) {
            TrackGroupArray rendererGroups = mappedTrackInfo.getTrackGroups(renderer);
            StringBuilder tracks = new StringBuilder();
            for (int group = 0; group < rendererGroups.length; group++) {
                // No separator goes before the first group, and a renderer with no groups logs
                // "[]".
                tracks.append(group == 0 ? "" : ", ").append(rendererGroups.get(group));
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
        // The playback state is logged as the raw integer the player passes.
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "repeatMode [" + repeatMode + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Passing the exception puts its stack trace into the log entry.
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, "playbackParameters changed");
    }
}
