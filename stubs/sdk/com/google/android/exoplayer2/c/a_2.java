// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the DRM session manager. It needs framework DRM (c.h), which is never
// had here, so it is never built.
package com.google.android.exoplayer2.c;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class a_2<T> {

    /** Would be told of key loads and DRM errors. */
    public interface EventListener {
    }

    public a_2(UUID uuid, h mediaDrm, i callback, HashMap<String, String> optionalKeyRequestParameters,
               Handler eventHandler, EventListener eventListener) {
    }
}
