/*
 * Fills the achievement popup's five views from the source view and attaches a debounced close
 * listener that calls the popup's onClick. unbind may run only once: it drops the target, nulls
 * the five fields and removes the close listener.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AchievementPopupWindows_ViewBinding implements Unbinder {

    private AchievementPopupWindows target;

    /**
     * The close icon has no field in the popup, so unbind can detach its listener only through
     * this reference.
     */
    private View closeView;

    @UiThread
    public AchievementPopupWindows_ViewBinding(AchievementPopupWindows windows, View source) {
        this.target = windows;

        windows.tvAchievementHavePosition = Utils.findRequiredViewAsType(source, R.id.tvAchievementHavePosition, "field 'tvAchievementHavePosition'", TextView.class);
        windows.tvAchievementMinePosition = Utils.findRequiredViewAsType(source, R.id.tvAchievementMinePosition, "field 'tvAchievementMinePosition'", TextView.class);
        windows.tvAchievementHaveDate = Utils.findRequiredViewAsType(source, R.id.tvAchievementHaveDate, "field 'tvAchievementHaveDate'", TextView.class);
        windows.ivAchievementImage = Utils.findRequiredViewAsType(source, R.id.ivAchievementImage, "field 'ivAchievementImage'", ImageView.class);
        windows.tvAchievementName = Utils.findRequiredViewAsType(source, R.id.tvAchievementName, "field 'tvAchievementName'", TextView.class);

        closeView = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        // The listener reads the target field at click time rather than the constructor parameter,
        // so it depends on target still being set. By the time unbind clears target, the listener
        // has been removed.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AchievementPopupWindows windows = this.target;
        if (windows == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        windows.tvAchievementHavePosition = null;
        windows.tvAchievementMinePosition = null;
        windows.tvAchievementHaveDate = null;
        windows.ivAchievementImage = null;
        windows.tvAchievementName = null;

        // The close listener is removed last. closeView is non-null here because the constructor
        // either sets it or fails.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
