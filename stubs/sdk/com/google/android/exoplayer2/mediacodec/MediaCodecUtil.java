// Stand-in for ExoPlayer 2.5, which is not served here: the device's decoder list.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** The device's decoders could not be listed. */
    public static final class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Cannot list the decoders", cause);
        }
    }
}
