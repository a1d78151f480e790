// Stand-in for ExoPlayer 2.5, which is not served here, under the short names that
// Video_Player_View_Activity calls: a listener of a source's loading. The stand-in reads media through
// the framework in one step and reports no loading events.
package com.google.android.exoplayer2.g;

public interface SourceEventListener {
}
