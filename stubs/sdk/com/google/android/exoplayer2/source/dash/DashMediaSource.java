// Stand-in for ExoPlayer 2.5, which is not served here: a DASH stream (C.TYPE_DASH).
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.SingleWindowSource;
import com.google.android.exoplayer2.source.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends SingleWindowSource {

    /**
     * This stub keeps only the URI; ExoPlayer loads the DASH manifest through these arguments.
     */
    public DashMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultDashChunkSource.Factory chunkSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
