/*
 * Renders a logistics timeline: each row shows its time, a one-character status label picked from
 * the station text, and the full text, with the first and last rows placing their circle marker
 * differently.
 */
package com.xp.xyz.adapter5;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.LogisticsHistory;

import org.jetbrains.annotations.NotNull;

public class LogisticsHistoryAdapter extends BaseQuickAdapter<LogisticsHistory, BaseViewHolder> {
    public LogisticsHistoryAdapter() {
        super(R.layout.item_logistics_history);
    }

    // Picks a one-character status label from the first characters of the station text
    private String parseStatus(String acceptStation) {
        // Only the first five characters, or all of a shorter text, are searched; the text must
        // not be null, the labels are tried in the order shown and the last one is the fallback.
        String prefix = acceptStation.substring(0, Math.min(5, acceptStation.length()));
        if (prefix.contains("派")){
            return "派";
        } else if (prefix.contains("签")){
            return "签";
        } else if (prefix.contains("收")){
            return "收";
        } else {
            return "运";
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LogisticsHistory item) {
        // Each space becomes a line break, so space-separated parts of the time stack on separate
        // lines.
        holder.setText(R.id.tv_accept_time, item.getAcceptTime().replace(" ", "\r\n"));
        holder.setText(R.id.tv_station_status, parseStatus(item.getAcceptStation()));
        holder.setText(R.id.tv_detail, item.getAcceptStation());

        boolean isFirstItem = holder.getAdapterPosition() == 0;
        holder.getView(R.id.tv_station_status).setEnabled(isFirstItem);
        holder.getView(R.id.tv_detail).setEnabled(holder.getAdapterPosition() == 0);
        android.view.View circle = holder.getView(R.id.iv_circle);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circle.getLayoutParams();
        if (!(circle.getTag() instanceof Integer)) {
            // Keeps the layout's original top margin in the tag so every bind starts from it;
            // without this a recycled first row would keep its small margin.
            circle.setTag(layoutParams.topMargin);
        }
        layoutParams.topMargin = (Integer) circle.getTag();
        // Passing 0 clears any bottom alignment left on a recycled last row.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        if (isFirstItem) {
            layoutParams.topMargin = UiUtil.getDimens(R.dimen.dp_3);
        } else if (holder.getAdapterPosition() == getItemCount() - 1){
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_station_status);
        }
        circle.setLayoutParams(layoutParams);
    }
}
