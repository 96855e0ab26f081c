/*
 * Shows a fixed list of ServiceInnerData entries, each with an icon and a title taken from
 * resource ids, and sizes each row to a quarter of the screen width.
 */
package com.xp.xyz.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.home.ServiceInnerData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceInnerAdapter extends BaseQuickAdapter<ServiceInnerData, BaseViewHolder> {

    public ServiceInnerAdapter(@NotNull List<ServiceInnerData> data) {
        super(R.layout.layout_item_service, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ServiceInnerData item) {
        // The integer division gives four items per screen width; for example, a 1080 px screen
        // gives 270 px per item.
        helper.itemView.getLayoutParams().width = UiUtil.getScreenWidth() / 4;
        helper.setImageResource(R.id.iv_service, item.getImageResource());
        // getNameResource is a string resource id, so the int overload of setText resolves it.
        helper.setText(R.id.tv_service_title, item.getNameResource());
    }
}
