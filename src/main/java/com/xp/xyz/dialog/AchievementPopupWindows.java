/*
 * Declares the achievement popup's image and text views, which the generated binding fills by id,
 * and a close handler bound to the ivClose view.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.lib.popupwindow.SimplePopupWindow;
import com.xp.xyz.R;

public class AchievementPopupWindows extends SimplePopupWindow {
    @BindView(R.id.ivAchievementImage)
    ImageView ivAchievementImage;
    @BindView(R.id.tvAchievementHavePosition)
    TextView tvAchievementHavePosition;
    @BindView(R.id.tvAchievementMinePosition)
    TextView tvAchievementMinePosition;
    @BindView(R.id.tvAchievementHaveDate)
    TextView tvAchievementHaveDate;
    @BindView(R.id.tvAchievementName)
    TextView tvAchievementName;

    /**
     * Reached through the binding's debouncing listener on the close icon; it receives the clicked
     * view.
     */
    @OnClick(R.id.ivClose)
    public void onClick(View view) {
        throw null;
    }

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected AchievementPopupWindows() {
        super(null);
    }
}
