// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the device's decoder list.
package com.google.android.exoplayer2.e;

public final class d_2 {

    private d_2() {
    }

    /** The device's decoders could not be listed. */
    public static final class b_2 extends Exception {
        public b_2(Throwable cause) {
            super("Cannot list the decoders", cause);
        }
    }
}
