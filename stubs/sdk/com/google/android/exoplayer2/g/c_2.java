// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the error of a live stream read behind its window. No source of this
// stand-in is live, so it never arises.
package com.google.android.exoplayer2.g;

import java.io.IOException;

public final class c_2 extends IOException {
}
