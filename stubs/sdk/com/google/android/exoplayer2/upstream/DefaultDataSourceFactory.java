// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: sources for local files, assets and, through the HTTP factory, the
// network.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, com.google.android.exoplayer2.j.k bandwidthMeter,
                                    DataSource.Factory baseDataSourceFactory) {
    }
}
