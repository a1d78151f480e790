// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a SmoothStreaming stream (type 1).
package com.google.android.exoplayer2.g.d;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.SingleWindowSource;
import com.google.android.exoplayer2.g.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class d_2 extends SingleWindowSource {

    public d_2(Uri uri, DataSource.Factory dataSourceFactory, com.google.android.exoplayer2.g.d.a_2.a_3 chunkSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
