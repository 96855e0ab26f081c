// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: the entry point. Java callers use
// StarrySky.Companion.with(), Kotlin callers StarrySky.with(); both give the one shared player.
package com.lzx.starrysky;

import android.app.Application;
import com.lzx.starrysky.control.PlayerControl;

public final class StarrySky {
    public static final Companion Companion = new Companion();
    private static PlayerControl player;

    private StarrySky() {}

    public static void init(Application application) {
        with();
    }

    public static synchronized PlayerControl with() {
        if (player == null) {
            player = new PlayerControl();
        }
        return player;
    }

    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static final class Companion {
        private Companion() {}

        public PlayerControl with() {
            return StarrySky.with();
        }

        public void release() {
            StarrySky.release();
        }
    }
}
