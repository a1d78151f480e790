// Stand-in for ExoPlayer 2.5, which is not served here: an HLS stream (C.TYPE_HLS).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.SingleWindowSource;
import com.google.android.exoplayer2.source.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource extends SingleWindowSource {

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
