// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a playback error.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class e_2 extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    /** TYPE_SOURCE or TYPE_RENDERER. */
    public final int a;

    public e_2(int type, Exception cause) {
        super(cause);
        this.a = type;
    }

    /** The source's error; only for TYPE_SOURCE. */
    public IOException a() {
        if (a != TYPE_SOURCE) {
            throw new IllegalStateException();
        }
        return (IOException) getCause();
    }

    /** The renderer's error; only for TYPE_RENDERER. */
    public Exception b() {
        if (a != TYPE_RENDERER) {
            throw new IllegalStateException();
        }
        return (Exception) getCause();
    }
}
