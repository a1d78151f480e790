// Stand-in for ExoPlayer 2.5, which is not served here: the metadata renderer, which renders
// nothing here.
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {

    private MetadataRenderer() {
    }

    /** Receives metadata; none is read here. */
    public interface Output {
    }
}
