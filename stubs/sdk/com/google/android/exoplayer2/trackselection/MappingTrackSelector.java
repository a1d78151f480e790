// Stand-in for ExoPlayer 2.5, which is not served here: the track selector that maps a window's
// tracks to the renderers and keeps which renderers are disabled.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class MappingTrackSelector {

    private MappedTrackInfo mappedTrackInfo;
    private final SparseBooleanArray disabledRenderers = new SparseBooleanArray();

    /** The current window's mapped tracks, or null before they are known. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    /** Called by the player with the tracks of each window it moves to. */
    public final void setCurrentMappedTrackInfo(MappedTrackInfo mappedTrackInfo) {
        this.mappedTrackInfo = mappedTrackInfo;
    }

    public final void setRendererDisabled(int rendererIndex, boolean disabled) {
        disabledRenderers.put(rendererIndex, disabled);
    }

    public final boolean getRendererDisabled(int rendererIndex) {
        return disabledRenderers.get(rendererIndex);
    }

    /** Each renderer's track type and track groups. */
    public static final class MappedTrackInfo {

        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        /** Number of renderers. */
        public final int length;
        private final int[] trackTypes;
        private final TrackGroupArray[] trackGroups;

        public MappedTrackInfo(int[] trackTypes, TrackGroupArray[] trackGroups) {
            this.length = trackTypes.length;
            this.trackTypes = trackTypes;
            this.trackGroups = trackGroups;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }

        /**
         * Whether the renderers of a track type can play its tracks. What the framework reads is
         * what this stand-in plays, so tracks are never unsupported.
         */
        public int getTrackTypeRendererSupport(int trackType) {
            for (int i = 0; i < length; i++) {
                if (trackTypes[i] == trackType && trackGroups[i].length > 0) {
                    return RENDERER_SUPPORT_PLAYABLE_TRACKS;
                }
            }
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
