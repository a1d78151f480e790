// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the track groups of a renderer or a window; each group holds one
// track, named by its label.
package com.google.android.exoplayer2.g;

public final class r {

    /** Number of groups. */
    public final int b;
    private final String[] labels;

    public r(String... labels) {
        this.labels = labels;
        this.b = labels.length;
    }

    /** The label of a group's track. */
    public String a(int index) {
        return labels[index];
    }
}
