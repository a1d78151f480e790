// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: what the player's renderers are built from.
package com.google.android.exoplayer2;

import android.content.Context;

public final class d_2 {

    final Context context;

    public d_2(Context context, com.google.android.exoplayer2.c.a_2<com.google.android.exoplayer2.c.g> drmSessionManager,
               int extensionRendererMode) {
        this.context = context.getApplicationContext();
    }
}
