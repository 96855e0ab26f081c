/*
 * Player controller built on GestureVideoController; its layout adds a lock button, a loading
 * spinner and a collapsible playlist of download entries. setupControls attaches the title,
 * prepare, complete, error, gesture and VodControlView bottom-bar components, while initView binds
 * the layout's own views. Callers must run setupControls, because setTitle and the three
 * VodControlView listener setters are ignored until it has created those components. The player's
 * state hooks toggle spinner and lock-button visibility, force fullscreen when lockFullscreen is
 * set, and report play state 5 to the CompleteListener.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xp.xyz.R;
import com.xp.xyz.adapter.DownloadTaskAdapter;
import com.xp.xyz.entity.download.FileDownloadEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Lock toggle, made visible only in player state 11 or while fullscreen. Its selected state
     * follows the lock state and is cleared on play states 0 and 5.
     */
    protected ImageView lockButton;
    protected ProgressBar loadingView;
    private ImageView expandButton;
    /**
     * Made visible by setData once a non-empty list arrives; nothing in this class hides it again.
     */
    private LinearLayout listContainer;
    private RecyclerView recyclerView;
    private DownloadTaskAdapter adapter;
    private CompleteListener completeListener;
    /**
     * Copy of the lockFullscreen flag from setupControls, read in onPlayStateChanged to force
     * fullscreen.
     */
    private boolean fullscreenLocked = false;
    private TitleView titleView;
    /**
     * Created in setupControls and null before it, which is why the listener setters check it.
     */
    private VodControlView vodControlView;

    public VideoController(@NotNull Context context) {
        this(context, null);
    }

    public VideoController(@NotNull Context context, @NotNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(@NotNull Context context, @NotNull AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Finishes the hosting activity found from the context; used for the back and playlist buttons
     * in lock-fullscreen mode.
     */
    private void onBackButtonClick(View view) {
        PlayerUtils.scanForActivity(getContext()).finish();
    }

    /**
     * Shows or hides only the RecyclerView and leaves listContainer as is. The expand icon changes
     * with it, so it always reflects the current state.
     */
    private void toggleListVisibility(View view) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            expandButton.setImageResource(R.drawable.ic_download_round_white_24dp);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            expandButton.setImageResource(R.drawable.ic_treeview_arrow_down_32);
        }
    }

    /**
     * Each call builds a fresh set of components and passes them to addControlComponent.
     */
    public void setupControls(String title, boolean lockFullscreen) {
        fullscreenLocked = lockFullscreen;

        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();

        titleView = new TitleView(getContext());
        titleView.setTitle(title);
        // In lock-fullscreen mode, the title's back button and the complete view's playlist button
        // both get the listener that closes the activity.
        if (lockFullscreen) {
            OnClickListener listener = this::onBackButtonClick;
            titleView.findViewById(com.xp.xyz.R.id.back).setOnClickListener(listener);
            completeView.findViewById(R.id.btn_show_playlist).setOnClickListener(listener);
        }

        vodControlView = new VodControlView(getContext());
        vodControlView.setLockFullscreen(lockFullscreen);

        addControlComponent(completeView,
                errorView,
                prepareView,
                titleView,
                vodControlView,
                new GestureView(getContext()));

        setCanChangePosition(true);
    }

    @Override
    protected void initView() {
        super.initView();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        // The spinner id is taken from another library's R class, but the view itself has to be
        // inside layout_video_controller for findViewById to return it.
        loadingView = findViewById(com.luck.picture.lib.R.id.loading);

        expandButton = findViewById(R.id.expand);
        recyclerView = findViewById(R.id.rv_playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new PlaylistItemDecoration());
        adapter = new DownloadTaskAdapter();
        recyclerView.setAdapter(adapter);

        listContainer = findViewById(R.id.extra_items_container);

        expandButton.setOnClickListener(this::toggleListVisibility);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_controller;
    }

    /**
     * A locked controller swallows back, showing the controls and a tip. Otherwise back leaves
     * fullscreen first and only then falls through to the base behaviour.
     */
    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.player_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }

        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }

        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the lock button is registered with this listener, so other ids are ignored.
        if (view.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            lockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.player_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.player_unlock_tip, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Play states are the player library's int constants. State 0 resets the lock and hides the
     * spinner, 6 and 1 show the spinner, 5 handles completion, and the remaining listed states
     * hide the spinner.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 0:
                lockButton.setSelected(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case -1:
            case 2:
            case 7:
                // toggleFullScreen flips the mode, so the isFullScreen check keeps repeated state
                // changes from switching back out. Outside lock-fullscreen mode nothing changes
                // here.
                if (fullscreenLocked && !mControlWrapper.isFullScreen()) {
                    toggleFullScreen();
                }
                loadingView.setVisibility(View.GONE);
                break;
            case 6:
            case 1:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 5:
                loadingView.setVisibility(View.GONE);
                // The UI is reset before the completion listener runs, so the listener sees the
                // lock button already hidden and unselected.
                lockButton.setVisibility(View.GONE);
                lockButton.setSelected(false);
                if (completeListener != null) {
                    completeListener.onComplete();
                }
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case 10:
                // In player state 10 the controller is resized to fill its parent and the lock
                // button is hidden. In state 11 the lock button follows whether the controls are
                // showing.
                setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(View.GONE);
                break;
            case 11:
                if (isShowing()) {
                    lockButton.setVisibility(View.VISIBLE);
                } else {
                    lockButton.setVisibility(View.GONE);
                }
                break;
        }

        //全面屏手机适配
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int cutoutHeight = getCutoutHeight();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams lblp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
                lblp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    /**
     * A single tap collapses the playlist and resets the expand icon before the base class handles
     * the tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        recyclerView.setVisibility(View.GONE);
        expandButton.setImageResource(R.drawable.ic_download_round_white_24dp);
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Only acts in fullscreen. The lock button is shown only if it was gone, so an already visible
     * button is not animated again.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockButton.getVisibility() == GONE) {
                    lockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockButton.startAnimation(anim);
                    }
                }
            } else {
                lockButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
    }

    /**
     * A null or empty list is ignored, keeping the previous items and container visibility.
     */
    public void setData(List<FileDownloadEntity> data) {
        if (data != null && !data.isEmpty()) {
            listContainer.setVisibility(View.VISIBLE);
            adapter.setList(data);
        }
    }

    /**
     * Forwarded to the VodControlView; silently dropped if setupControls has not run yet.
     */
    public void setOnClaritySelectListener(VodControlView.ClaritySelectListener listener) {
        if (vodControlView != null) {
            vodControlView.setOnClaritySelectListener(listener);
        }
    }

    public void setOnCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnPlayModelSelectListener(VodControlView.PlayModelSelectListener listener) {
        if (vodControlView != null) {
            vodControlView.setOnPlayModelSelectListener(listener);
        }
    }

    public void setOnSpeedSelectListener(VodControlView.SpeedSelectListener speedSelectListener) {
        if (vodControlView != null) {
            vodControlView.setOnSpeedSelectListener(speedSelectListener);
        }
    }

    public void setSelect(int position) {
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    /**
     * Notified from onPlayStateChanged on play state 5, after the spinner and lock button are
     * reset.
     */
    public interface CompleteListener {
        void onComplete();
    }
}
