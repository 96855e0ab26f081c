/*
 * Renders system messages as rows with an unread marker, the message title as content text, and a
 * date derived from the creation time by DateUtil.getDateFromDateAndTime.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.SystemMessageBean;

import java.util.List;

/**
 * 系统消息Adapter
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMessageBean.ListBean, BaseViewHolder> {

    public SystemMsgAdapter(List<SystemMessageBean.ListBean> data) {
        super(R.layout.item_system_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.ListBean item) {
        View viewUnread = helper.getView(R.id.view_unread);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        // isRead 0 shows the marker and 1 hides it; any other value leaves the marker's visibility
        // unchanged.
        if (item.getIsRead() == 0) { //是否阅读 0 否 1 是
            viewUnread.setVisibility(View.VISIBLE);
        } else if (item.getIsRead() == 1) {
            viewUnread.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(item.getTitle())) {
            // The title, not a body field, fills the content view; an empty title leaves it
            // untouched.
            tvContent.setText(item.getTitle());
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            // An empty creation time skips the date conversion and leaves the previous text.
            tvTime.setText(DateUtil.getDateFromDateAndTime(item.getCreateTime()));
        }
    }
}
