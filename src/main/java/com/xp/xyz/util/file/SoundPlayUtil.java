package com.xp.xyz.util.file;

import android.media.MediaPlayer;

import com.xp.lib.baseutil.UiUtil;

/**
 * Plays a short raw sound (answer right/wrong) once.
 */
public class SoundPlayUtil {

    public static void play(int rawRes) {
        MediaPlayer player = MediaPlayer.create(UiUtil.getContext(), rawRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
