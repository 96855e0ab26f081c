// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: player events. Holds the callbacks of
// both the older API (onMusicSwitch ... onError) and the newer one (onPlaybackStageChange).
package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

public interface OnPlayerEventListener {
    default void onPlaybackStageChange(PlaybackStage stage) {}
    default void onMusicSwitch(SongInfo songInfo) {}
    default void onPlayerStart() {}
    default void onPlayerPause() {}
    default void onPlayerStop() {}
    default void onPlayCompletion(SongInfo songInfo) {}
    default void onBuffering() {}
    default void onError(int errorCode, String errorMsg) {}
}
