/*
 * Activity base that stacks a BaseTitleBar above a subclass layout inside a RelativeLayout root
 * and makes the bar's left action call finish(). initView is split into initData followed by
 * initListener. The public methods forward title, right action, color and visibility changes to
 * the bar, which exists only once createContentView has run during onCreate.
 */
package com.xp.frame.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lyy.frame.R;
import com.xp.frame.widget.titlebar.BaseTitleBar;

public abstract class BaseTitleBarActivity extends BaseActivity {
    protected BaseTitleBar titleBar;
    private View contentView;

    @Override
    protected View createContentView() {
        RelativeLayout mRootView = (RelativeLayout) inflateView(R.layout.activity_title_bar);
        titleBar = new BaseTitleBar(getActivity());
        // Inflating against the root with attachToRoot false builds the layout with RelativeLayout
        // params without adding it yet; those params are replaced below.
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), mRootView, false);
        titleBar.setId(R.id.title_bar);
        mRootView.addView(titleBar);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        // RelativeLayout rules need a view id, which is why the title bar received R.id.title_bar
        // before being added; the content is anchored below child 0 of the root.
        layoutParams.addRule(RelativeLayout.BELOW, mRootView.getChildAt(0).getId());
        contentView.setLayoutParams(layoutParams);
        mRootView.addView(contentView);
        // Default left action closes the activity.
        titleBar.setLeftClickListener((v) -> finish());
        return mRootView;
    }

    protected abstract int getContentLayoutId();

    @Override protected void initView() {
        initData();
        initListener();
    }

    protected abstract void initData();

    protected abstract void initListener();

    public TextView getTitleView() {
        return titleBar.getTitleView();
    }

    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setTitleBarAction(boolean isBitmap, String content) {
        titleBar.setRightAction(isBitmap, content);
    }

    public void setTitleBarAction(boolean isBitmap, String content, int resDrawable) {
        titleBar.setRightAction(isBitmap, content, resDrawable);
    }

    public ImageView getRightImage() {
        return titleBar.getRightImage();
    }

    /**
     * Sets the bar's subtitle and returns the bar so callers can keep configuring it.
     */
    public BaseTitleBar configureTitleBar(String title) {
        titleBar.setSubtitle(title);
        return titleBar;
    }

    public void setTitleBarColor(int color) {
        // color is a color resource id, not an ARGB value; it is resolved here before being
        // applied.
        titleBar.setBackgroundColor(getResources().getColor(color));
    }

    protected void showTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
    }

    protected void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    protected void hideTitleBar() {
        setTitleBarVisibility(View.GONE);
    }
}
