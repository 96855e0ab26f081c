/*
 * A custom title bar view. It inflates its own layout into itself, keeps references to the child
 * views and exposes chainable setters for text, icons, colours, visibility and click handlers,
 * each returning this. The many right-side and back methods are aliases that forward to the
 * more-text, more-icon and left-icon methods, so the behaviour lives in those. Every constructor
 * runs initViews, so the child references are set before any other method is called.
 */
package com.xp.lib.view.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;

import com.google.android.material.tabs.TabLayout;
import com.xp.lib.R;
import com.xp.lib.baseutil.FastClickUtil;
import com.xp.lib.baseutil.UiUtil;

import org.jetbrains.annotations.NotNull;

public class TitleBarManager extends FrameLayout implements TitleBarApi {
    private TextView leftText;
    private TextView moreText;
    private RelativeLayout rootLayout;
    private TextView titleText;
    private TextView titleButton;
    private ImageView leftIcon;
    private ImageView moreIcon;
    private ImageView secondMoreIcon;

    private TabLayout tabLayout;

    private View bottomLine;

    public TitleBarManager(@NotNull Context context) {
        super(context);

        initViews(context);
    }

    public TitleBarManager(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public TitleBarManager(@NotNull Context context, @NotNull AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Inflates with this as the parent, so the children attach directly inside this FrameLayout
     * and findViewById on this finds them.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.layout_base_titlebar, this);

        leftText = findViewById(R.id.tvTitleBarLeftText);
        rootLayout = findViewById(R.id.rlTitleBarRoot);
        leftIcon = findViewById(R.id.ivTitleBarLeft);
        titleText = findViewById(R.id.tvTitleBarText);
        moreIcon = findViewById(R.id.ivTitleBarMore);
        titleButton = findViewById(R.id.tvTitleButton);
        secondMoreIcon = findViewById(R.id.ivTitleSecondBarMore);
        moreText = findViewById(R.id.tvTitleBarMoreText);
        tabLayout = findViewById(R.id.tlTitleTab);
        bottomLine = findViewById(R.id.titleBottomLine);

        // A view with no id reports View.NO_ID, which is -1, so a bar given no id in XML or code
        // gets the fixed id. An id that was already set is kept.
        if (getId() < 1) {
            this.setId(R.id.id_base_title_bar);
        }
    }

    /**
     * Returns null only when the layout has no title view.
     */
    public String getTitleStr() {
        if (titleText != null) {
            return titleText.getText().toString();
        }
        return null;
    }

    /**
     * 绑定左侧点击事件
     *
     * @param isBind          是否需要防误触
     * @param onClickListener 点击事件回调
     * @return titleBar组件
     */
    public TitleBarApi bindLeftClick(boolean isBind, View.OnClickListener onClickListener) {
        // Replaces any earlier left-icon listener. With isBind true, a click is passed on only
        // when FastClickUtil.isFastClick(500) returns false. With isBind false, every click is
        // passed on. The listener is called without a null check, so it must be non-null.
        leftIcon.setOnClickListener(view -> {
            if (isBind) {
                if (!FastClickUtil.isFastClick(500)) {
                    onClickListener.onClick(view);
                }
            } else {
                onClickListener.onClick(view);
            }
        });

        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public TextView getTitleTextView() {
        return titleText;
    }

    @Override
    public TitleBarApi hideLeftIcon() {
        if (this.leftIcon.getVisibility() != View.GONE) {
            this.leftIcon.setVisibility(View.GONE);
        }

        return this;
    }

    @Override
    public TitleBarApi hideMoreIcon() {
        if (this.moreIcon.getVisibility() != View.GONE) {
            this.moreIcon.setVisibility(View.GONE);
        }

        return this;
    }

    @Override
    public TitleBarApi hideMoreText() {
        if (this.moreText.getVisibility() != View.GONE) {
            this.moreText.setVisibility(View.GONE);
        }

        return this;
    }

    @Override
    public TitleBarApi setLeftClickListener(View.OnClickListener onClickListener) {
        // Goes through bindLeftClick without the fast-click filter, so every tap reaches the
        // listener; setOnBackClickListener forwards here too.
        return this.bindLeftClick(false, onClickListener);
    }

    @Override
    public TitleBarApi setMoreIconClickListener(View.OnClickListener onClickListener) {
        this.moreIcon.setOnClickListener(onClickListener);

        return this;
    }

    @Override
    public TitleBarApi setMoreTextClickListener(View.OnClickListener onClickListener) {
        this.moreText.setOnClickListener(onClickListener);

        return this;
    }

    @Override
    public TitleBarApi setMoreIconColor(int colorValue) {
        // Takes a colour value, not a resource id.
        moreIcon.setColorFilter(colorValue);

        return this;
    }

    @Override
    public TitleBarApi setMoreIconRes(int resId) {
        this.moreIcon.setImageResource(resId);

        return this;
    }

    @Override
    public TitleBarApi setMoreTextColorList(ColorStateList colorStateList) {
        this.moreText.setTextColor(colorStateList);

        return this;
    }

    @Override
    public TitleBarApi setMoreTextColorRes(int colorId) {
        this.moreText.setTextColor(UiUtil.getColor(colorId));

        return this;
    }

    @Override
    public TitleBarApi setMoreTextRes(int resId) {
        // Only GONE is switched to VISIBLE, so a text left INVISIBLE stays hidden after the new
        // string is set. The resource id is resolved through UiUtil.getString.
        if (this.moreText.getVisibility() == View.GONE) {
            this.moreText.setVisibility(View.VISIBLE);
        }

        this.moreText.setText(UiUtil.getString(resId));

        return this;
    }

    @Override
    public TitleBarApi setMoreTextEnabled(boolean enabled) {
        this.moreText.setEnabled(enabled);

        return this;
    }

    @Override
    public TitleBarApi setMoreText(String text) {
        // Same visibility rule as setMoreTextRes: GONE becomes VISIBLE, and INVISIBLE is left as
        // it is.
        if (this.moreText.getVisibility() == View.GONE) {
            this.moreText.setVisibility(View.VISIBLE);
        }

        this.moreText.setText(text);

        return this;
    }

    @Override
    public TitleBarApi setSecondMoreIconClickListener(View.OnClickListener onClickListener) {
        this.secondMoreIcon.setOnClickListener(onClickListener);

        return this;
    }

    @Override
    public TitleBarApi setSecondMoreIconColor(int colorValue) {
        this.secondMoreIcon.setColorFilter(colorValue);

        return this;
    }

    @Override
    public TitleBarApi setSecondMoreIconRes(int resId) {
        this.secondMoreIcon.setImageResource(resId);

        // Unlike setMoreIconRes, setting the second icon's image also makes it visible, whether it
        // was GONE or INVISIBLE.
        this.secondMoreIcon.setVisibility(View.VISIBLE);

        return this;
    }

    @Override
    public TitleBarApi setTitle(String title) {
        this.titleText.setText(title);

        return this;
    }

    @Override
    public TitleBarApi showMoreIcon() {
        if (this.moreIcon.getVisibility() != View.VISIBLE) {
            this.moreIcon.setVisibility(View.VISIBLE);
        }

        return this;
    }

    @Override
    public TitleBarApi showMoreText() {
        if (this.moreText.getVisibility() != View.VISIBLE) {
            this.moreText.setVisibility(View.VISIBLE);
        }

        return this;
    }

    @Override
    public TitleBarApi showSecondMoreIcon() {
        if (this.secondMoreIcon.getVisibility() != View.VISIBLE) {
            this.secondMoreIcon.setVisibility(View.VISIBLE);
        }

        return this;
    }

    @Override
    public TitleBarApi setTitleRes(int titleRes) {
        // Resolves the string resource first and then goes through setTitle, so both paths set the
        // same title view.
        return setTitle(UiUtil.getString(titleRes));
    }

    @Override
    public TitleBarApi hideBackButton() {
        return hideLeftIcon();
    }

    @Override
    public TitleBarApi showRight() {
        // Shows only the more text and leaves the more icon's visibility as it is, whereas
        // hideRight hides both.
        return showMoreText();
    }

    @Override
    public TitleBarApi showRightView() {
        return showMoreText();
    }

    @Override
    public TitleBarApi showRightText() {
        return showMoreText();
    }

    @Override
    public TitleBarApi hideRight() {
        // Hides both right-side views; the returned value comes from hideMoreIcon, which is this
        // as well.
        hideMoreText();
        return hideMoreIcon();
    }

    @Override
    public TitleBarApi setRightText(int text) {
        // setRightText and setRightTitle both forward to setMoreTextRes, so both also make a GONE
        // text visible.
        return setMoreTextRes(text);
    }

    @Override
    public TitleBarApi setRightTitle(int text) {
        return setMoreTextRes(text);
    }

    @Override
    public TitleBarApi setRightTextColor(int colorId) {
        return setMoreTextColorRes(colorId);
    }

    @Override
    public TitleBarApi showRightIcon() {
        return showMoreIcon();
    }

    @Override
    public TitleBarApi showRightImage() {
        return showMoreIcon();
    }

    @Override
    public TitleBarApi setRightIcon(int resId) {
        // Sets the image and then shows the icon, whereas setRightImage only sets the image and
        // leaves visibility unchanged.
        setMoreIconRes(resId);
        return showMoreIcon();
    }

    @Override
    public TitleBarApi setRightImage(int resId) {
        return setMoreIconRes(resId);
    }

    @Override
    public TitleBarApi setRightClickListener(View.OnClickListener onClickListener) {
        // Puts one listener on both the more icon and the more text, replacing any listener either
        // had; setOnRightClickListener forwards here.
        setMoreIconClickListener(onClickListener);
        return setMoreTextClickListener(onClickListener);
    }

    @Override
    public TitleBarApi setOnRightClickListener(View.OnClickListener onClickListener) {
        return setRightClickListener(onClickListener);
    }

    @Override
    public TitleBarApi setRightTextClickListener(View.OnClickListener onClickListener) {
        // Only the text gets the listener; setRightIconClickListener below does the same for the
        // icon alone.
        return setMoreTextClickListener(onClickListener);
    }

    @Override
    public TitleBarApi setOnBackClickListener(View.OnClickListener onClickListener) {
        return setLeftClickListener(onClickListener);
    }

    @Override
    public TitleBarApi setRightIconClickListener(View.OnClickListener onClickListener) {
        return setMoreIconClickListener(onClickListener);
    }
}
