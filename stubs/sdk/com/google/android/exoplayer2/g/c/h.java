// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: an HLS stream (type 2).
package com.google.android.exoplayer2.g.c;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.SingleWindowSource;
import com.google.android.exoplayer2.g.SourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class h extends SingleWindowSource {

    public h(Uri uri, DataSource.Factory dataSourceFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
