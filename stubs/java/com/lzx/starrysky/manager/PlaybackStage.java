// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: a player state change.
package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

public class PlaybackStage {
    public static final String IDLE = "IDLE";
    public static final String PLAYING = "PLAYING";
    public static final String SWITCH = "SWITCH";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String ERROR = "ERROR";
    public static final String BUFFERING = "BUFFERING";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getStage() { return stage; }
    public SongInfo getSongInfo() { return songInfo; }
    public String getErrorMsg() { return errorMsg; }
}
