// Stand-in for ExoPlayer 2.5, which is not served here: the DRM session manager. It needs
// framework DRM (FrameworkMediaDrm), which is never had here, so it is never built.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class DefaultDrmSessionManager<T> {

    /** Would be told of key loads and DRM errors. */
    public interface EventListener {
    }

    public DefaultDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
                                    HashMap<String, String> optionalKeyRequestParameters,
                                    Handler eventHandler, EventListener eventListener) {
    }
}
