/*
 * Shows Aria download tasks as item_current_cache_radio rows with state label, speed and size. A
 * map from download URL to list index is filled in the constructor and rebuilt after a cancel.
 * updateState and setProgress find the index there, replace the entity in the adapter data and
 * notify that row. Full binds go through handleProgress, while setProgress sends the entity as a
 * payload so only the speed text is redrawn.
 */
package com.xp.xyz.adapter;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.util.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.AndroidUtils;
import com.xp.xyz.R;
import com.xp.xyz.bean.CacheFileBean;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadAudioAdapter extends BaseQuickAdapter<AbsEntity, BaseViewHolder> {
    
    private static final String TAG = "DownloadAdapter";
    // download url -> adapter position
    private Map<String, Integer> mPositions =
            new ConcurrentHashMap<>();

    public DownloadAudioAdapter(List<AbsEntity> data) {
        super(R.layout.item_current_cache_radio, data);
        this.addChildClickViewIds();
        // Positions follow the order of the given list; if two tasks share a URL the later index
        // wins.
        int position = 0;
        for (AbsEntity datum : data) {
            mPositions.put(getKey(datum), position);
            position++;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsEntity item) {
        handleProgress(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsEntity item, List<?> payloads) {
        // Only the first payload is used, as the fresh entity; state, title and total keep what
        // the last full bind set.
        AbsEntity entity = (AbsEntity) payloads.get(0);
        updateSpeed(helper, entity);
    }


    /**
     * Every item must be a DownloadEntity, since the key is its URL through this cast.
     */
    private String getKey(AbsEntity entity) {
        return ((DownloadEntity) entity).getUrl();
    }


    /**
     * Synchronized with setProgress and indexItem, so their map and list changes do not interleave
     * across threads. For states other than cancel, the item at the mapped index is replaced and
     * fully rebound; an unknown URL or an index past the list end is ignored.
     */
    public synchronized void updateState(AbsEntity entity) {
        // state 7: the task was removed, so drop it and rebuild the positions
        if (entity.getState() == IEntity.STATE_CANCEL) {
            remove(entity);
            // Clearing before the rebuild drops the removed URL; after removing index 1 of three
            // items, the old index 2 is stored as 1.
            mPositions.clear();
            int position = 0;
            for (AbsEntity datum : getData()) {
                mPositions.put(getKey(datum), position);
                position++;
            }

        } else {
            int index = indexItem(getKey(entity));
            if (index == -1 || index >= getData().size()) {
                return;
            }
            getData().set(index, entity);
            notifyItemChanged(index);
        }
    }

    public synchronized void setProgress(AbsEntity entity) {
        // The entity goes in as the payload, which routes the bind to the three-argument convert
        // and redraws only the speed text.
        int index = indexItem(entity.getKey());
        if (index == -1 || index >= getData().size()) {
            return;
        }
        getData().set(index, entity);
        notifyItemChanged(index, entity);
    }

    /**
     * Scans the key set for an equal key and returns its stored position, or -1 when none matches,
     * including for a null key.
     */
    private synchronized int indexItem(String key) {
        Set<String> data = mPositions.keySet();
        for (String k : data) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    private void updateSpeed(BaseViewHolder helper, AbsEntity entity) {
        helper.setText(R.id.tv_process,entity.getConvertSpeed());
    }

    private void handleProgress(BaseViewHolder helper, AbsEntity entity) {
        int state = entity.getState();
        String stateMsg = "";
        int colorLen = R.color.grayDark;
        // Stop-like states show the gray stop label and hide speed and total; running does the
        // reverse; complete and wait show their own label and color. Any other state, such as
        // cancel, gets an empty gray label and keeps the holder's previous visibility.
        switch (state) {
            case IEntity.STATE_OTHER:
            case IEntity.STATE_FAIL:
            case IEntity.STATE_STOP:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                stateMsg = AndroidUtils.INSTANCE.getString(R.string.download_stop_state);
                helper.setVisible(R.id.tv_state, true);
                helper.setGone(R.id.tv_process, true);
                helper.setGone(R.id.tv_total, true);
                break;
            case IEntity.STATE_RUNNING:
                helper.setGone(R.id.tv_state, true);
                helper.setVisible(R.id.tv_process, true);
                helper.setVisible(R.id.tv_total, true);
                break;
            case IEntity.STATE_COMPLETE:
                stateMsg = AndroidUtils.INSTANCE.getString(R.string.download_finish_state);
                colorLen = R.color.colorFF238CCC;
                helper.setVisible(R.id.tv_state, true);
                helper.setGone(R.id.tv_process, true);
                helper.setGone(R.id.tv_total, true);
                break;
            case IEntity.STATE_WAIT:
                stateMsg = AndroidUtils.INSTANCE.getString(R.string.download_waiting_state);
                colorLen = R.color.colorDB1F13;
                helper.setVisible(R.id.tv_state, true);
                helper.setGone(R.id.tv_process, true);
                helper.setGone(R.id.tv_total, true);
                break;
        }
        long fileSize = entity.getFileSize();

        // The raw file name shows unless the cached extra data carries a display name.
        helper.setText(R.id.tv_title,
                entity instanceof DownloadEntity ? ((DownloadEntity)entity).getFileName() : ((DownloadGroupEntity)entity).getAlias());
        // The extra string is parsed as JSON; a null result or an empty name keeps the raw title.
        CacheFileBean cacheFileBean = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);
        if (cacheFileBean != null) {
            if (!StringUtil.isEmpty(cacheFileBean.getFileName())) {
                helper.setText(R.id.tv_title, cacheFileBean.getFileName());
            }
        }
        helper.setText(R.id.tv_state, stateMsg);
        helper.setTextColor(R.id.tv_state, getContext().getResources().getColor(colorLen));
        helper.setText(R.id.tv_process, entity.getConvertSpeed());
        helper.setText(R.id.tv_total, CommonUtil.formatFileSize(fileSize));
    }
}
