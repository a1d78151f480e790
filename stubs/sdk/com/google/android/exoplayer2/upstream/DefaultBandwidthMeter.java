// Stand-in for ExoPlayer 2.5, which is not served here: the bandwidth meter; nothing is downloaded
// here, so it measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
