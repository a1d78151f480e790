// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the player. It renders no frames: each window's duration and track
// types come from the framework's MediaMetadataRetriever, seeks move the window and position, and
// the listeners are told on the main looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.g.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class w {

    private static final long TIME_UNSET = -9223372036854775807L;
    /** Track type of each renderer: video, audio, text. */
    private static final int[] RENDERER_TYPES = {2, 1, 3};

    private final Context context;
    private final com.google.android.exoplayer2.i.c_2 trackSelector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<r.a_2> listeners = new ArrayList<>();
    private final List<Window> windows = new ArrayList<>();
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private boolean released;

    w(Context context, com.google.android.exoplayer2.i.c_2 trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
    }

    public void a(r.a_2 listener) {
        listeners.add(listener);
    }

    public void a(com.google.android.exoplayer2.a.e_2 audioListener) {
    }

    public void a(com.google.android.exoplayer2.l.g videoListener) {
    }

    public void b(com.google.android.exoplayer2.f.f_2.a_2 metadataOutput) {
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean b() {
        return playWhenReady;
    }

    /**
     * Prepares one window per source. An unreadable source ends in a source error, as the player
     * goes back to idle.
     */
    public void a(k mediaSource, boolean resetPosition, boolean resetState) {
        windows.clear();
        windowIndex = 0;
        positionMs = 0;
        try {
            for (Uri uri : mediaSource.windowUris()) {
                windows.add(new Window(context, uri));
            }
        } catch (IOException e) {
            windows.clear();
            final e_2 error = new e_2(e_2.TYPE_SOURCE, e);
            post(new Runnable() {
                @Override
                public void run() {
                    for (r.a_2 listener : listeners) {
                        listener.onPlayerError(error);
                        listener.onPlayerStateChanged(playWhenReady, 1);
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                x timeline = new x(windows.size());
                for (r.a_2 listener : listeners) {
                    listener.onTimelineChanged(timeline, null);
                }
                announceTracks();
                for (r.a_2 listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, 3);
                }
            }
        });
    }

    /** Seeks to a window; a position of -9223372036854775807 (unset) is the window's start. */
    public void a(int windowIndex, long positionMs) {
        if (windowIndex < 0 || windowIndex >= windows.size()) {
            throw new IndexOutOfBoundsException("No window " + windowIndex + " of " + windows.size());
        }
        boolean windowChanged = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        seekInWindow(positionMs == TIME_UNSET ? 0 : positionMs);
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
    public void a(long positionMs) {
        seekInWindow(positionMs);
    }

    /** Position in the current window, in milliseconds. */
    public long g() {
        return positionMs;
    }

    /** Duration of the current window in milliseconds, or -9223372036854775807 when unknown. */
    public long f() {
        return windows.isEmpty() ? TIME_UNSET : windows.get(windowIndex).durationMs;
    }

    public int e() {
        return windowIndex;
    }

    /** Whether the current window can be seeked: its duration is known. */
    public boolean i() {
        return f() != TIME_UNSET;
    }

    /** The track type of a renderer: 1 audio, 2 video, 3 text. */
    public int b(int rendererIndex) {
        return RENDERER_TYPES[rendererIndex];
    }

    public void d() {
        released = true;
        listeners.clear();
        windows.clear();
    }

    private void seekInWindow(long positionMs) {
        long duration = f();
        this.positionMs = Math.max(0, duration == TIME_UNSET ? positionMs : Math.min(positionMs, duration));
        post(new Runnable() {
            @Override
            public void run() {
                for (r.a_2 listener : listeners) {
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
        com.google.android.exoplayer2.g.r[] rendererGroups = {
                window.videoTrack == null ? new com.google.android.exoplayer2.g.r() : new com.google.android.exoplayer2.g.r(window.videoTrack),
                window.audioTrack == null ? new com.google.android.exoplayer2.g.r() : new com.google.android.exoplayer2.g.r(window.audioTrack),
                new com.google.android.exoplayer2.g.r()};
        trackSelector.a(new com.google.android.exoplayer2.i.e_2.a_2(RENDERER_TYPES, rendererGroups));
        List<String> all = new ArrayList<>();
        for (com.google.android.exoplayer2.g.r groups : rendererGroups) {
            for (int i = 0; i < groups.b; i++) {
                all.add(groups.a(i));
            }
        }
        com.google.android.exoplayer2.g.r trackGroups = new com.google.android.exoplayer2.g.r(all.toArray(new String[0]));
        com.google.android.exoplayer2.i.h selections = new com.google.android.exoplayer2.i.h();
        for (r.a_2 listener : listeners) {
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
                durationMs = duration == null ? TIME_UNSET : Long.parseLong(duration);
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
