// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the framework's DRM. This machine has no DRM module, so every scheme
// is answered unsupported.
package com.google.android.exoplayer2.c;

import java.util.UUID;

public final class h {

    private h() {
    }

    public static h a(UUID uuid) throws l {
        throw new l(l.REASON_UNSUPPORTED_SCHEME);
    }
}
