// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a DASH stream (type 0).
package com.google.android.exoplayer2.g.b;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.SingleWindowSource;
import com.google.android.exoplayer2.g.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class c_2 extends SingleWindowSource {

    public c_2(Uri uri, DataSource.Factory dataSourceFactory, com.google.android.exoplayer2.g.b.f_2.a_2 chunkSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
