package common.frame.core.utils.play;

import android.content.Context;
import android.media.AudioManager;

import com.lzx.starrysky.StarrySky;
import com.xp.core.common.tools.utils.AndroidUtils;

/**
 * Where sound is playing, and whether the app is in the foreground, for the older screens that
 * stop playback when the app goes to the background.
 */
public final class PlayStateUtil {

    private PlayStateUtil() {
    }

    /** True when this app's process is the foreground one. */
    public static boolean isAppInForeground(Context context) {
        return AndroidUtils.INSTANCE.isAppForeground();
    }

    /** True while any music stream of the device is playing. */
    public static boolean isPlayingLocally(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isMusicActive();
    }

    /** True while the app's own player plays. */
    public static boolean isPlayingInApp(Context context) {
        return StarrySky.Companion.with().isPlaying();
    }

    /**
     * Going to the background stops playback (it is not paused), so coming back has nothing to
     * resume.
     */
    public static void restorePlayState(Context context) {
    }
}
