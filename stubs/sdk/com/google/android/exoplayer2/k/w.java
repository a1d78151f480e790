// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: utilities.
package com.google.android.exoplayer2.k;

import android.os.Build;

import java.util.Locale;

public final class w {

    /** The device's SDK level. */
    public static final int a = Build.VERSION.SDK_INT;

    private w() {
    }

    /** The content type a file name implies: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other. */
    public static int i(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".mpd")) {
            return 0;
        } else if (name.endsWith(".m3u8")) {
            return 2;
        } else if (name.contains(".ism")) {
            return 1;
        }
        return 3;
    }
}
