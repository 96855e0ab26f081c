// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: progress callback while playing.
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    void onPlayProgress(long currPos, long duration);
}
