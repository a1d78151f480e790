// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a playlist that joins sources.
package com.google.android.exoplayer2.g;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f_2 implements k {

    private final k[] sources;

    public f_2(k... sources) {
        this.sources = sources;
    }

    @Override
    public Uri[] windowUris() {
        List<Uri> uris = new ArrayList<>();
        for (k source : sources) {
            uris.addAll(Arrays.asList(source.windowUris()));
        }
        return uris.toArray(new Uri[0]);
    }
}
