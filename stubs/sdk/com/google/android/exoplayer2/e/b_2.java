// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the decoder-based renderer's errors.
package com.google.android.exoplayer2.e;

public final class b_2 {

    private b_2() {
    }

    /** A decoder could not be set up. */
    public static final class a_2 extends Exception {
        /** The mime type of the media. */
        public final String a;
        /** Whether a secure decoder was needed. */
        public final boolean b;
        /** The decoder that failed, or null when none was found. */
        public final String c;

        public a_2(String mimeType, boolean secureDecoderRequired, String decoderName, Throwable cause) {
            super("Cannot set up a decoder for " + mimeType, cause);
            this.a = mimeType;
            this.b = secureDecoderRequired;
            this.c = decoderName;
        }
    }
}
