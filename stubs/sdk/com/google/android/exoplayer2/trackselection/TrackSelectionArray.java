// Stand-in for ExoPlayer 2.5, which is not served here: the selected tracks, passed with each
// tracks change.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
