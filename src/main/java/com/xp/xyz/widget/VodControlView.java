/*
 * Bottom control bar for the doikki player: play/pause, fullscreen, a seek bar with two time
 * labels, clarity, speed and play-mode popups, plus a thin progress bar shown while the bar is
 * hidden. The player hands over its ControlWrapper through attach and then drives the bar through
 * the state, visibility and progress callbacks; every call into controlWrapper relies on attach
 * having run first. Popup choices update the label or icon here and are passed to optional
 * listeners as the menu item's order and title. With lockFullscreen set, the fullscreen button
 * finishes the activity and the clarity label stays hidden.
 */
package com.xp.xyz.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.util.view.PopupMenuUtil;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final ImageView fullScreenButton;
    private final ImageView playModelButton;
    private final LinearLayout bottomContainer;
    private final SeekBar seekBar;
    private final TextView currentTimeView;
    private final TextView totalTimeView;
    private final TextView speedView;
    private final TextView clarityView;
    /**
     * Thin bar shown in place of bottomContainer while the controls are hidden. It receives the
     * same progress values as seekBar.
     */
    private final ProgressBar bottomProgressBar;

    protected ControlWrapper controlWrapper;

    private final ImageView playButton;

    private PlayModelSelectListener playModelListener;
    private ClaritySelectListener clarityListener;
    private SpeedSelectListener speedListener;

    /**
     * Gates the thin bar; nothing in this class changes it from true.
     */
    private boolean progressBarEnabled = true;
    private boolean lockFullscreen = false;
    /**
     * True from the start to the end of a user drag. setProgress returns early meanwhile, so
     * player updates do not move the thumb under the finger.
     */
    private boolean touching;

    /**
     * Starts hidden and is made visible on play state 3; the three constructors perform the same
     * view setup.
     */
    public VodControlView(@NotNull Context context) {
        super(context);

        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        playModelButton = findViewById(R.id.trackMode);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        playButton = findViewById(R.id.play);
        clarityView = findViewById(R.id.tv_clarity);
        speedView = findViewById(R.id.tv_speed);
        playButton.setOnClickListener(this);
        clarityView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        playModelButton.setOnClickListener(this);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public VodControlView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        playModelButton = findViewById(R.id.trackMode);
        fullScreenButton.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        playButton = findViewById(R.id.play);
        clarityView = findViewById(R.id.tv_clarity);
        speedView = findViewById(R.id.tv_speed);
        playButton.setOnClickListener(this);
        clarityView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        playModelButton.setOnClickListener(this);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public VodControlView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        fullScreenButton = findViewById(R.id.fullscreen);
        playModelButton = findViewById(R.id.trackMode);

        fullScreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeView = findViewById(R.id.currentTime);
        totalTimeView = findViewById(R.id.totalTime);
        playButton = findViewById(R.id.play);
        clarityView = findViewById(R.id.tv_clarity);
        speedView = findViewById(R.id.tv_speed);

        playButton.setOnClickListener(this);

        clarityView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        playModelButton.setOnClickListener(this);

        bottomProgressBar = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            seekBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own fields are
     * initialised.
     */
    protected int getLayoutId() {
        return R.layout.layout_vod_control_view;
    }

    /**
     * Shows the chosen title on the label and reports the item's order, as assigned by
     * PopupMenuUtil, along with its title.
     */
    private boolean onClarityItemSelected(MenuItem item) {
        clarityView.setText(item.getTitle());
        if (clarityListener != null) {
            clarityListener.onItemSelected(item.getOrder(), item.getTitle().toString());
        }
        return true;
    }

    private boolean onSpeedItemSelected(MenuItem item) {
        speedView.setText(item.getTitle());
        if (speedListener != null) {
            speedListener.onItemSelected(item.getOrder(), item.getTitle().toString());
        }
        return true;
    }

    /**
     * Orders 0, 1 and 2 pick one of three play-mode icons. Any other order keeps the current icon
     * but is still reported to the listener.
     */
    private boolean onPlayModelItemSelected(MenuItem item) {
        switch (item.getOrder()) {
            case 0:
                playModelButton.setImageResource(R.drawable.ic_player_list);
                break;
            case 1:
                playModelButton.setImageResource(R.drawable.ic_player_list_repeat);
                break;
            case 2:
                playModelButton.setImageResource(R.drawable.ic_player_list_number);
                break;
            default:
                break;
        }
        if (playModelListener != null) {
            playModelListener.onItemSelected(item.getOrder(), item.getTitle().toString());
        }
        return true;
    }

    /**
     * With lockFullscreen set and an activity found, the button closes the activity. Otherwise it
     * toggles fullscreen, passing the activity even when it is null.
     */
    private void onFullScreenButtonClick() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (lockFullscreen && activity != null) {
            activity.finish();
        } else {
            controlWrapper.toggleFullScreen(activity);
        }
    }

    @Override
    public void attach(@NotNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The three popups list the string arrays clarity, speed and PlayModel, and the chosen item
     * comes back through the matching handler above.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            onFullScreenButtonClick();

        } else if (id == R.id.play) {
            controlWrapper.togglePlay();

        } else if (id == R.id.tv_clarity) {
            String[] arrays = UiUtil.getStringArray(R.array.clarity);
            PopupMenuUtil.showPopupMenu(getContext(),
                    v,
                    Arrays.asList(arrays),
                    this::onClarityItemSelected);

        } else if (id == R.id.tv_speed) {
            String[] arrays = UiUtil.getStringArray(R.array.speed);
            PopupMenuUtil.showPopupMenu(getContext(),
                    v,
                    Arrays.asList(arrays),
                    this::onSpeedItemSelected);

        } else if (id == R.id.trackMode) {
            String[] arrays = UiUtil.getStringArray(R.array.PlayModel);
            PopupMenuUtil.showPopupMenu(getContext(),
                    v,
                    Arrays.asList(arrays),
                    this::onPlayModelItemSelected);

        }
    }

    /**
     * Reuses onVisibilityChanged, so locking hides the bar and unlocking shows it, both without
     * animation.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * States 0 and 5 hide the bar and zero both bars' progress, while 8, 1, -1 and 2 only hide it.
     * State 3 marks the play button, picks the full or thin bar from whether the controls are
     * showing, makes the component visible and starts the progress updates that feed setProgress.
     * State 4 clears the play button, and 6 and 7 follow isPlaying.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgressBar.setProgress(0);
                bottomProgressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 8:
            case 1:
            case -1:
            case 2:
                setVisibility(GONE);
                break;
            case 3:
                playButton.setSelected(true);
                if (progressBarEnabled) {
                    if (controlWrapper.isShowing()) {
                        bottomProgressBar.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgressBar.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    /**
     * Player state 10 clears the fullscreen button and hides clarity. State 11 selects it and
     * shows clarity unless lockFullscreen is set.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case 10:
                fullScreenButton.setSelected(false);
                Logs.i("onPlayerStateChanged  == 默认");
                clarityView.setVisibility(GONE);
                break;
            case 11:
                fullScreenButton.setSelected(true);
                Logs.i("onPlayerStateChanged  == 全屏");
                if (!lockFullscreen) {
                    clarityView.setVisibility(VISIBLE);
                }
                break;
            default:
                break;
        }

        //播放器底部栏边距适配刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgressBar.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgressBar.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgressBar.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates from setProgress also fire this callback, so they are skipped here.
        if (!fromUser) {
            return;
        }

        long duration = controlWrapper.getDuration();
        // Computed in long so that duration times progress cannot overflow int. With a max of
        // 1000, progress 250 of a 120000 ms video gives 30000 ms, which is written to
        // totalTimeView, the same view setProgress fills with the position.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    /**
     * Pausing progress updates and the fade-out keeps the bar steady and on screen during the
     * drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touching = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    /**
     * Seeks to the position computed as in onProgressChanged. touching is cleared before updates
     * restart, so the next setProgress is not skipped.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        touching = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    /**
     * When the bar hides, the thin bar takes its place with a 300 ms fade-in; when the bar shows,
     * the thin bar is hidden without animation.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressBarEnabled) {
                bottomProgressBar.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            if (progressBarEnabled) {
                bottomProgressBar.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgressBar.startAnimation(animation);
            }
        }
    }

    public void setLockFullscreen(boolean locked) {
        this.lockFullscreen = locked;
    }

    public void setOnClaritySelectListener(ClaritySelectListener listener) {
        this.clarityListener = listener;
    }

    public void setOnPlayModelSelectListener(PlayModelSelectListener listener) {
        this.playModelListener = listener;
    }

    public void setOnSpeedSelectListener(SpeedSelectListener listener) {
        this.speedListener = listener;
    }

    /**
     * Called with the player's duration and position; updates are ignored while the user drags.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (touching) {
            return;
        }

        if (seekBar != null) {
            // A duration of zero or less disables seeking and leaves progress as it was.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The division is done in double so that position times max cannot overflow int.
                // For position 30000 of 120000 and a max of 1000, this gives 250, which is set on
                // both bars.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgressBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // At 95 percent buffered or more, both bars show as fully buffered. Below that, the
            // percentage is scaled by ten, so 40 percent becomes secondary progress 400.
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgressBar.setSecondaryProgress(bottomProgressBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgressBar.setSecondaryProgress(percent * 10);
            }
        }

        // currentTimeView receives the duration and totalTimeView receives the position.
        if (currentTimeView != null)
            currentTimeView.setText(PlayerUtils.stringForTime(duration));
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(position));
    }

    /**
     * Receives the clarity item's order and title from onClarityItemSelected; the play-mode and
     * speed interfaces below have the same shape.
     */
    public interface ClaritySelectListener {
        void onItemSelected(int order, String title);
    }

    public interface PlayModelSelectListener {
        void onItemSelected(int order, String title);
    }

    public interface SpeedSelectListener {
        void onItemSelected(int order, String title);
    }
}
