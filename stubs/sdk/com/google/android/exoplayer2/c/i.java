// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the license server's client, which keeps the properties its key
// requests carry.
package com.google.android.exoplayer2.c;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

public final class i {

    private final Map<String, String> keyRequestProperties = new HashMap<>();

    public i(String licenseUrl, HttpDataSource.Factory dataSourceFactory) {
    }

    public void a(String name, String value) {
        keyRequestProperties.put(name, value);
    }
}
