// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a media source.
package com.google.android.exoplayer2.g;

import android.net.Uri;

public interface k {

    /** The media of each window that the source holds, in playlist order. */
    Uri[] windowUris();
}
