// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: SmoothStreaming chunk sources.
package com.google.android.exoplayer2.g.d;

import com.google.android.exoplayer2.upstream.DataSource;

public final class a_2 {

    private a_2() {
    }

    public static final class a_3 {
        public a_3(DataSource.Factory dataSourceFactory) {
        }
    }
}
