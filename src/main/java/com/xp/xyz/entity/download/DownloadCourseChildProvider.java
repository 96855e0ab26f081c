/*
 * Binds rows for files still in the download list. Each row shows the file name, a select marker
 * visible only in modify mode, and the progress, state text and current/total size read from the
 * Aria download record found by the file's URL. The full convert rebinds all of these, while the
 * payload convert only refreshes the size text from a DownloadEntity passed as payload. Clicks go
 * to the listener set through setOnChildItemClickListener, and setModify changes what later binds
 * show.
 */
package com.xp.xyz.entity.download;

import android.view.View;
import android.widget.ProgressBar;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.CommonUtil;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.util.download.AriaDownloadUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadCourseChildProvider extends BaseNodeProvider {
    private OnChildItemClickListener onChildItemClickListener;
    /**
     * Read on each bind, so rows already on screen keep their old marker visibility until they are
     * bound again.
     */
    private boolean isModify = false;

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    @Override
    public int getItemViewType() {
        // Child rows use view type 2, distinct from the 1 returned by the title providers.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_course_child;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
        // Without a listener the click is ignored.
        if (onChildItemClickListener != null)
            onChildItemClickListener.onClick(baseViewHolder, view, baseNode, i);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        DownloadCourseChild child = ((DownloadCourseChild) baseNode);
        // The marker is hidden outside modify mode, but its selected or unselected image is set
        // either way.
        baseViewHolder.setGone(R.id.iv_modify, !isModify);
        baseViewHolder.setImageResource(R.id.iv_modify, child.isSelect() ? R.mipmap.new_ar_select : R.mipmap.new_ar_unselect);
        FileDownloadEntity entity = child.getEntity();
        if (entity != null) {
            baseViewHolder.setText(R.id.item_name, entity.getFileName());
            // When no download matches the URL, the progress, state and size views are cleared.
            AbsEntity absEntity = AriaDownloadUtils.getUtils().getDownloadEntityByUrl(entity.getFileUrl());
            if (absEntity != null) {
                ProgressBar bar = baseViewHolder.getView(R.id.progress);
                bar.setProgress(absEntity.getPercent());
                int state = absEntity.getState();
                // When the record reports complete, the entity is passed to
                // DataBaseUtil.cacheDownloadData. This runs on every bind of a completed row, not
                // only once.
                if (state == DownloadEntity.STATE_COMPLETE) {
                    DataBaseUtil.cacheDownloadData(entity);
                }
                baseViewHolder.setText(R.id.state, AriaDownloadUtils.getUtils().getDownloadState(state));
                // Both byte counts go through CommonUtil.formatFileSize and are joined with a
                // slash. For example, with half of a 2 MB file done, the text shows the formatted
                // 1 MB, a slash, then the formatted 2 MB.
                baseViewHolder.setText(R.id.state_size, String.format("%s/%s", CommonUtil.formatFileSize(absEntity.getCurrentProgress()), CommonUtil.formatFileSize(absEntity.getFileSize())));
            } else {
                ((ProgressBar) baseViewHolder.getView(R.id.progress)).setProgress(0);
                baseViewHolder.setText(R.id.state, "");
                baseViewHolder.setText(R.id.state_size, "");
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is used, and it must be a DownloadEntity or the cast fails.
            DownloadEntity entity = (DownloadEntity) payloads.get(0);
            helper.setText(R.id.state_size, String.format("%s/%s", CommonUtil.formatFileSize(entity.getCurrentProgress()), CommonUtil.formatFileSize(entity.getFileSize())));
        }
    }

    /**
     * Receives the same holder, view, node and position that the provider's onClick received.
     */
    public interface OnChildItemClickListener {
        void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i);
    }
}
