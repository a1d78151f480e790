// Stand-in for ExoPlayer 2.5, which is not served here: a media source.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    /** The media of each window that the source holds, in playlist order. */
    Uri[] windowUris();
}
