// Stand-in for ExoPlayer 2.5, which is not served here: the container formats a progressive file
// is read with; the framework reads them here.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
