/*
 * Builds the title bar in code as one horizontal row: the back image, a vertical column with the
 * title and a hidden subtitle, then a text and an image for the right action, both hidden at
 * first. Callers fill it through the setters; the subtitle appears only for non-empty text, and
 * setRightAction shows one of the two right-hand views and hides the other.
 */
package com.xp.frame.widget.titlebar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.xyz.R;

/**
 * The title bar of the older screens: a back button, the title (with an optional subtitle under
 * it) and a right-hand action that is either a text or an image.
 */
public class BaseTitleBar extends LinearLayout {

    private final ImageView leftImage;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView rightText;
    private final ImageView rightImage;

    public BaseTitleBar(Activity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftImage = new ImageView(activity);
        // Only the image is set here; a tap does nothing until setLeftClickListener gives it a
        // listener.
        leftImage.setImageResource(R.drawable.icon_back_white);
        addView(leftImage);
        LinearLayout titles = new LinearLayout(activity);
        titles.setOrientation(VERTICAL);
        titles.setGravity(Gravity.CENTER);
        titleView = new TextView(activity);
        subtitleView = new TextView(activity);
        subtitleView.setVisibility(GONE);
        titles.addView(titleView);
        titles.addView(subtitleView);
        // Zero width with weight 1 lets the title column take all the width left by the back and
        // right views, which pushes the right action to the end of the row.
        addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(activity);
        rightImage = new ImageView(activity);
        rightText.setVisibility(GONE);
        rightImage.setVisibility(GONE);
        addView(rightText);
        addView(rightImage);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        // An empty or null subtitle hides the view again, so the title is centred alone in its
        // column.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    /** An image action shows the content as its description; a text action shows the text. */
    public void setRightAction(boolean isBitmap, String content) {
        rightImage.setVisibility(isBitmap ? VISIBLE : GONE);
        rightText.setVisibility(isBitmap ? GONE : VISIBLE);
        if (isBitmap) {
            rightImage.setContentDescription(content);
        } else {
            rightText.setText(content);
        }
    }

    /**
     * The drawable is applied only for an image action; for a text action resDrawable is ignored
     * and the image stays hidden.
     */
    public void setRightAction(boolean isBitmap, String content, int resDrawable) {
        setRightAction(isBitmap, content);
        if (isBitmap) {
            rightImage.setImageResource(resDrawable);
        }
    }

    public ImageView getRightImage() {
        return rightImage;
    }
}
