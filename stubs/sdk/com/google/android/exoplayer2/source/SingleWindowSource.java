// Stand-in for ExoPlayer 2.5, which is not served here: a source of one window, whose media the
// framework reads when the player prepares it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public abstract class SingleWindowSource implements MediaSource {

    private final Uri uri;

    protected SingleWindowSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri[] windowUris() {
        return new Uri[]{uri};
    }
}
