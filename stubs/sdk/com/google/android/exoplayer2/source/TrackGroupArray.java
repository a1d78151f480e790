// Stand-in for ExoPlayer 2.5, which is not served here: the track groups of a renderer or a
// window; each group holds one track, named by its label.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    /** Number of groups. */
    public final int length;
    private final String[] labels;

    public TrackGroupArray(String... labels) {
        this.labels = labels;
        this.length = labels.length;
    }

    /** The label of a group's track. */
    public String get(int index) {
        return labels[index];
    }
}
