// Stand-in for ExoPlayer 2.5, which is not served here: a listener of a source's loading. The
// stand-in reads media through the framework in one step and reports no loading events.
package com.google.android.exoplayer2.source;

public interface SourceEventListener {
}
