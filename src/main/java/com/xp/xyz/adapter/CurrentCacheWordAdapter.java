/*
 * Binds each MyOfflineBean to an item_current_cache_word row with title, course label, upload time
 * and formatted size. It registers the delete icon for child clicks so the hosting screen handles
 * removal.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.utils.AndroidUtils;
import com.xp.xyz.R;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.ui.common.util.MyOfflineUtil;

import java.util.List;

public class CurrentCacheWordAdapter extends BaseQuickAdapter<MyOfflineBean, BaseViewHolder> {

    public CurrentCacheWordAdapter(List<MyOfflineBean> data) {
        super(R.layout.item_current_cache_word, data);
        // With iv_delete registered, taps on that icon go to the adapter's child-click listener
        // rather than the item click.
        this.addChildClickViewIds(R.id.iv_delete);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOfflineBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCourse = helper.getView(R.id.tv_course);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvProcess = helper.getView(R.id.tv_process);
        // Visibility is set on every bind because recycled holders keep whatever an earlier bind
        // left; this row always shows the time and never the progress text.
        tvTime.setVisibility(View.VISIBLE);
        tvProcess.setVisibility(View.GONE);
        // The label joins getA() with the names MyOfflineUtil derives from getB() and getD(); an
        // empty getA() clears the whole label even if the other two would give text.
        if (!StringUtil.isEmpty(item.getA())) {
            tvCourse.setText(item.getA() + MyOfflineUtil.withTypeGetClassName(item.getB())
                    + MyOfflineUtil.withCourseTypeGetCourseName(item.getD()));
        } else {
            tvCourse.setText("");
        }
        if (!StringUtil.isEmpty(item.getE())) {
            tvTitle.setText(item.getE());
        } else {
            tvTitle.setText("");
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            tvTime.setText(AndroidUtils.INSTANCE.getString(R.string.study_track_upload_time) + DateUtil.getDateFromDateAndTime(item.getCreateTime()));
        } else {
            tvTime.setText("");
        }
        tvTotal.setText(MyOfflineUtil.formatFileSize(item.getFileSize()));
    }
}
