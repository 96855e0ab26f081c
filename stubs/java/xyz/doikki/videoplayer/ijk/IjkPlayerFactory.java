// Stand-in for DKPlayer's IjkPlayer module (xyz.doikki.videoplayer.ijk, player-ijk), which no registry serves:
// the factory hands out the served android.media.MediaPlayer-based AndroidMediaPlayer instead of IjkPlayer.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
