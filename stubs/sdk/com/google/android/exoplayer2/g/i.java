// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a progressive file (type 3).
package com.google.android.exoplayer2.g;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSource;

public final class i extends SingleWindowSource {

    public i(Uri uri, DataSource.Factory dataSourceFactory, com.google.android.exoplayer2.d.c_2 extractorsFactory,
            Handler eventHandler, SourceEventListener eventListener) {
        super(uri);
    }
}
