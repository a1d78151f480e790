// Stand-in for ExoPlayer 2.5, which is not served here: the error of a live stream read behind its
// window. No source of this stand-in is live, so it never arises.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
