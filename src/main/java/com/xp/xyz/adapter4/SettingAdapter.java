/*
 * Drives a settings list with five row layouts keyed by item type: plain rows, switch rows, two
 * kinds of result rows and a row with a result plus a button. Switch changes go to an optional
 * SwitchListener along with the row's adapter position, while taps on tv_btn go through the
 * library's child-click listener. Every row type sets tv_title.
 */
package com.xp.xyz.adapter4;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.Setting;

import org.jetbrains.annotations.NotNull;

public class SettingAdapter extends BaseMultiItemQuickAdapter<Setting, BaseViewHolder> {
    /**
     * This is null until setSwitchListener is called, and while it is null, switch changes are
     * dropped.
     */
    private SwitchListener switchListener;


    public SettingAdapter() {
        super();
        addItemType(0, R.layout.item_setting_list1);
        addItemType(2, R.layout.item_setting1);
        addItemType(4, R.layout.item_result1);
        addItemType(5, R.layout.item_result2);
        addItemType(3, R.layout.item_logout);
        addChildClickViewIds(R.id.tv_btn);
    }

    private void notifySwitchChanged(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (switchListener != null) {
            // getAdapterPosition gives the row's current position, which is
            // RecyclerView.NO_POSITION (-1) once the holder is no longer bound.
            switchListener.onItemSwitch(holder.getAdapterPosition(), isChecked);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, Setting setting) {
        baseViewHolder.setText(R.id.tv_title, setting.getTitle());
        switch (setting.getItemType()) {
            case 2:
                SwitchCompat switchCompat = baseViewHolder.getView(R.id.switchCompat);
                // The listener is removed before setChecked, so restoring a reused switch's state
                // doesn't report a change the user never made.
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setChecked(setting.isSwitch());
                // The lambda captures this holder, so the position is read when the switch flips
                // rather than when the row was bound.
                switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> notifySwitchChanged(baseViewHolder, buttonView, isChecked));
                break;
            case 3:
                addChildClickViewIds(R.id.tv_btn);
                baseViewHolder.setText(R.id.tv_result, setting.getValue());
                // The button's enabled state is set from the item on every bind, so a reused row
                // never stays enabled from an earlier item.
                baseViewHolder.setEnabled(R.id.tv_btn, setting.isButtonEnable());
                break;
            case 4:
            case 5:
                baseViewHolder.setText(R.id.tv_result, setting.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Passing null stops switch callbacks, since notifySwitchChanged checks for null.
     */
    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface SwitchListener {
        void onItemSwitch(int position, boolean switchStatus);
    }
}
