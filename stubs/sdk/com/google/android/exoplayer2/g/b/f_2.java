// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: DASH chunk sources.
package com.google.android.exoplayer2.g.b;

import com.google.android.exoplayer2.upstream.DataSource;

public final class f_2 {

    private f_2() {
    }

    public static final class a_2 {
        public a_2(DataSource.Factory dataSourceFactory) {
        }
    }
}
