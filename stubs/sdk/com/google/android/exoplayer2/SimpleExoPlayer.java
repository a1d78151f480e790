// Stand-in for ExoPlayer 2.5, which is not served here: the player. It renders no frames: each
// window's duration and track types come from the framework's MediaMetadataRetriever, seeks move
// the window and position, and the listeners are told on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {

    /** Track type of each renderer: video, audio, text. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final Context context;
    private final DefaultTrackSelector trackSelector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<Window> windows = new ArrayList<>();
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private boolean released;

    SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setAudioDebugListener(AudioRendererEventListener audioListener) {
    }

    public void setVideoDebugListener(VideoRendererEventListener videoListener) {
    }

    public void setMetadataOutput(MetadataRenderer.Output metadataOutput) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Prepares one window per source. An unreadable source ends in a source error, as the player
     * goes back to idle.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        windows.clear();
        windowIndex = 0;
        positionMs = 0;
        try {
            for (Uri uri : mediaSource.windowUris()) {
                windows.add(new Window(context, uri));
            }
        } catch (IOException e) {
            windows.clear();
            final ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e);
            post(new Runnable() {
                @Override
                public void run() {
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(error);
                        listener.onPlayerStateChanged(playWhenReady, Player.STATE_IDLE);
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Timeline timeline = new Timeline(windows.size());
                for (Player.EventListener listener : listeners) {
                    listener.onTimelineChanged(timeline, null);
                }
                announceTracks();
                for (Player.EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, Player.STATE_READY);
                }
            }
        });
    }

    /** Seeks to a window; a position of C.TIME_UNSET is the window's start. */
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || windowIndex >= windows.size()) {
            throw new IndexOutOfBoundsException("No window " + windowIndex + " of " + windows.size());
        }
        boolean windowChanged = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        seekInWindow(positionMs == C.TIME_UNSET ? 0 : positionMs);
        if (windowChanged) {
            post(new Runnable() {
                @Override
                public void run() {
                    announceTracks();
                }
            });
        }
    }

    /** Seeks in the current window. */
    public void seekTo(long positionMs) {
        seekInWindow(positionMs);
    }

    /** Position in the current window, in milliseconds. */
    public long getCurrentPosition() {
        return positionMs;
    }

    /** Duration of the current window in milliseconds, or C.TIME_UNSET when unknown. */
    public long getDuration() {
        return windows.isEmpty() ? C.TIME_UNSET : windows.get(windowIndex).durationMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Whether the current window can be seeked: its duration is known. */
    public boolean isCurrentWindowSeekable() {
        return getDuration() != C.TIME_UNSET;
    }

    /** The track type of a renderer: C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO or C.TRACK_TYPE_TEXT. */
    public int getRendererType(int rendererIndex) {
        return RENDERER_TYPES[rendererIndex];
    }

    public void release() {
        released = true;
        listeners.clear();
        windows.clear();
    }

    private void seekInWindow(long positionMs) {
        long duration = getDuration();
        this.positionMs = Math.max(0, duration == C.TIME_UNSET ? positionMs : Math.min(positionMs, duration));
        post(new Runnable() {
            @Override
            public void run() {
                for (Player.EventListener listener : listeners) {
                    listener.onPositionDiscontinuity();
                }
            }
        });
    }

    /** Maps the current window's tracks to the renderers and tells the listeners. */
    private void announceTracks() {
        if (windows.isEmpty()) {
            return;
        }
        Window window = windows.get(windowIndex);
        TrackGroupArray[] rendererGroups = {
                window.videoTrack == null ? new TrackGroupArray() : new TrackGroupArray(window.videoTrack),
                window.audioTrack == null ? new TrackGroupArray() : new TrackGroupArray(window.audioTrack),
                new TrackGroupArray()};
        trackSelector.setCurrentMappedTrackInfo(new MappingTrackSelector.MappedTrackInfo(RENDERER_TYPES, rendererGroups));
        List<String> all = new ArrayList<>();
        for (TrackGroupArray groups : rendererGroups) {
            for (int i = 0; i < groups.length; i++) {
                all.add(groups.get(i));
            }
        }
        TrackGroupArray trackGroups = new TrackGroupArray(all.toArray(new String[0]));
        TrackSelectionArray selections = new TrackSelectionArray();
        for (Player.EventListener listener : listeners) {
            listener.onTracksChanged(trackGroups, selections);
        }
    }

    /** Runs on the main looper unless the player was released by then. */
    private void post(final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    event.run();
                }
            }
        });
    }

    /** One prepared window, as the framework reads its media. */
    private static final class Window {
        final long durationMs;
        /** Label of the window's video or audio track, null when it has none. */
        final String videoTrack;
        final String audioTrack;

        Window(Context context, Uri uri) throws IOException {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                durationMs = duration == null ? C.TIME_UNSET : Long.parseLong(duration);
                videoTrack = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))
                        ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x"
                        + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) : null;
                audioTrack = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
                        ? "Audio " + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) : null;
            } catch (RuntimeException e) {
                throw new IOException("Cannot read " + uri, e);
            } finally {
                retriever.release();
            }
        }
    }
}
