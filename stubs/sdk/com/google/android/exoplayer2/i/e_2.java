// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the track selector that maps a window's tracks to the renderers and
// keeps which renderers are disabled.
package com.google.android.exoplayer2.i;

import android.util.SparseBooleanArray;

public class e_2 {

    private a_2 mappedTrackInfo;
    private final SparseBooleanArray disabledRenderers = new SparseBooleanArray();

    /** The current window's mapped tracks, or null before they are known. */
    public final a_2 a() {
        return mappedTrackInfo;
    }

    /** Called by the player with the tracks of each window it moves to. */
    public final void a(a_2 mappedTrackInfo) {
        this.mappedTrackInfo = mappedTrackInfo;
    }

    public final void setRendererDisabled(int rendererIndex, boolean disabled) {
        disabledRenderers.put(rendererIndex, disabled);
    }

    public final boolean getRendererDisabled(int rendererIndex) {
        return disabledRenderers.get(rendererIndex);
    }

    /** Each renderer's track type and track groups. */
    public static final class a_2 {

        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        /** Number of renderers. */
        public final int a;
        private final int[] trackTypes;
        private final com.google.android.exoplayer2.g.r[] trackGroups;

        public a_2(int[] trackTypes, com.google.android.exoplayer2.g.r[] trackGroups) {
            this.a = trackTypes.length;
            this.trackTypes = trackTypes;
            this.trackGroups = trackGroups;
        }

        public com.google.android.exoplayer2.g.r a(int rendererIndex) {
            return trackGroups[rendererIndex];
        }

        /**
         * Whether the renderers of a track type can play its tracks. What the framework reads is
         * what this stand-in plays, so tracks are never unsupported.
         */
        public int c(int trackType) {
            for (int i = 0; i < a; i++) {
                if (trackTypes[i] == trackType && trackGroups[i].b > 0) {
                    return RENDERER_SUPPORT_PLAYABLE_TRACKS;
                }
            }
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
