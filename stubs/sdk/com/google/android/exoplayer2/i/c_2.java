// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: the default track selector.
package com.google.android.exoplayer2.i;

public final class c_2 extends e_2 {

    public c_2(com.google.android.exoplayer2.i.a_2.a_3 trackSelectionFactory) {
    }
}
