// Stand-in for ExoPlayer 2.5, which is not served here: where media is read from. The framework
// reads it here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
