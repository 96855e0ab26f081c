// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: the shared player, playing the play
// list through android.media.MediaPlayer. Repeat modes as in StarrySky: 100 = in order, 200 = one song,
// 300 = shuffle, 400 = reverse order; with loop set the list (or the one song) starts over at its end.
package com.lzx.starrysky.control;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayerControl {
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;
    public static final int REPEAT_MODE_SHUFFLE = 300;
    public static final int REPEAT_MODE_REVERSE = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SongInfo> playList = new ArrayList<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private OnPlayProgressListener progressListener;
    private MediaPlayer mediaPlayer;
    private int index = -1;
    private boolean prepared;
    private boolean playing;
    private int bufferedPercent;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (progressListener != null) progressListener.onPlayProgress(getPlayingPosition(), getDuration());
            handler.postDelayed(this, 1000);
        }
    };

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The tag is ignored in this stub and the listener is added as by the one-argument form; in
     * StarrySky the tag names the listener so that it can later be removed by that tag.
     */
    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        addPlayerEventListener(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        progressListener = listener;
    }

    public LiveData<PlaybackStage> playbackState() {
        return stage;
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.loop = isLoop;
    }

    public void updatePlayList(List<SongInfo> songs) {
        playList.clear();
        if (songs != null) playList.addAll(songs);
    }

    public void playMusic(List<SongInfo> songs, int index) {
        updatePlayList(songs);
        play(index);
    }

    public void playMusicByInfo(SongInfo info) {
        if (info == null) return;
        int i = playList.indexOf(info);
        if (i < 0) {
            playList.add(info);
            i = playList.size() - 1;
        }
        play(i);
    }

    public void playMusicByUrl(String url) {
        SongInfo info = new SongInfo();
        info.setSongId(String.valueOf(url == null ? 0 : url.hashCode()));
        info.setSongUrl(url);
        playMusicByInfo(info);
    }

    /** Prepares the first song of the list without starting it. */
    public void prepare() {
        if (!playList.isEmpty() && mediaPlayer == null) open(0, false);
    }

    public void pauseMusic() {
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
            playing = false;
            SongInfo song = getNowPlayingSongInfo();
            for (OnPlayerEventListener l : copy()) l.onPlayerPause();
            post(PlaybackStage.PAUSE, song, null);
        }
    }

    /** Resumes a paused song, or plays the current one again. */
    public void restoreMusic() {
        if (mediaPlayer != null && prepared) {
            start();
        } else if (index >= 0 && index < playList.size()) {
            play(index);
        }
    }

    public void stopMusic() {
        if (mediaPlayer == null) return;
        releasePlayer();
        SongInfo song = getNowPlayingSongInfo();
        for (OnPlayerEventListener l : copy()) l.onPlayerStop();
        post(PlaybackStage.STOP, song, null);
    }

    public void skipToNext() {
        int next = nextIndex(true);
        if (next >= 0) play(next);
    }

    public void skipToPrevious() {
        if (playList.isEmpty()) return;
        int prev = index - 1;
        if (prev < 0) prev = playList.size() - 1;
        play(prev);
    }

    public void seekTo(long pos) {
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo((int) pos);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getNowPlayingIndex() {
        return index;
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public long getPlayingPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? Math.max(0, mediaPlayer.getDuration()) : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public void release() {
        releasePlayer();
        listeners.clear();
        playList.clear();
        progressListener = null;
        index = -1;
    }

    private void play(int i) {
        if (i < 0 || i >= playList.size()) return;
        open(i, true);
    }

    private void open(int i, final boolean autoStart) {
        releasePlayer();
        index = i;
        final SongInfo song = playList.get(i);
        for (OnPlayerEventListener l : copy()) l.onMusicSwitch(song);
        post(PlaybackStage.SWITCH, song, null);
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        bufferedPercent = 0;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (autoStart) start();
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferedPercent = percent);
        mp.setOnCompletionListener(p -> onCompletion(song));
        mp.setOnErrorListener((p, what, extra) -> {
            fail(song, what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        try {
            mp.setDataSource(song.getSongUrl());
            for (OnPlayerEventListener l : copy()) l.onBuffering();
            post(PlaybackStage.BUFFERING, song, null);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(song, -1, String.valueOf(e.getMessage()));
        }
    }

    private void start() {
        mediaPlayer.start();
        playing = true;
        for (OnPlayerEventListener l : copy()) l.onPlayerStart();
        post(PlaybackStage.PLAYING, getNowPlayingSongInfo(), null);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void onCompletion(SongInfo song) {
        playing = false;
        handler.removeCallbacks(progressTick);
        for (OnPlayerEventListener l : copy()) l.onPlayCompletion(song);
        if (mediaPlayer == null || getNowPlayingSongInfo() != song) return; // a listener moved on
        int next = nextIndex(false);
        if (next >= 0) {
            play(next);
        } else {
            post(PlaybackStage.IDLE, song, null);
        }
    }

    /** The song after the current one, or -1 at the end of the list when not looping. */
    private int nextIndex(boolean byUser) {
        int size = playList.size();
        if (size == 0) return -1;
        switch (repeatMode) {
            case REPEAT_MODE_ONE:
                if (byUser) return (index + 1) % size;
                return loop ? index : -1;
            case REPEAT_MODE_SHUFFLE:
                return new Random().nextInt(size);
            case REPEAT_MODE_REVERSE:
                if (index - 1 >= 0) return index - 1;
                return loop || byUser ? size - 1 : -1;
            default:
                if (index + 1 < size) return index + 1;
                return loop || byUser ? 0 : -1;
        }
    }

    private void fail(SongInfo song, int code, String msg) {
        releasePlayer();
        for (OnPlayerEventListener l : copy()) l.onError(code, msg);
        post(PlaybackStage.ERROR, song, msg);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playing = false;
    }

    private void post(String name, SongInfo song, String error) {
        PlaybackStage s = new PlaybackStage(name, song, error);
        for (OnPlayerEventListener l : copy()) l.onPlaybackStageChange(s);
        if (Looper.myLooper() == Looper.getMainLooper()) stage.setValue(s); else stage.postValue(s);
    }

    private List<OnPlayerEventListener> copy() {
        return new ArrayList<>(listeners);
    }
}
