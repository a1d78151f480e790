// Stand-in for ExoPlayer 2.5, which is not served here: a SmoothStreaming stream (C.TYPE_SS).
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.SingleWindowSource;
import com.google.android.exoplayer2.source.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends SingleWindowSource {

    /**
     * This stub keeps only the URI; ExoPlayer loads the SmoothStreaming manifest through these
     * arguments.
     */
    public SsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultSsChunkSource.Factory chunkSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
