/*
 * Lists downloaded audio files in a popup so one can be picked. initView builds the
 * OfflineAudioAdapter and a list with dividers, and initListener hooks item clicks onto that
 * adapter, so it needs initView first. A click reports only the row position to the
 * AudioSelectListener and closes; selectAudio and setAudioList update the adapter and are ignored
 * while it is null.
 */
package com.xp.xyz.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.adapter.download.OfflineAudioAdapter;
import com.xp.xyz.entity.download.FileDownloadEntity;
import com.xp.xyz.widget.DividerItemDecoration;

import java.util.List;

public class OfflineAudioSelectPopupWindows extends BasePopupWindow
{
    @BindView(2131297109)
    RecyclerView        rvOfflineAudioList;
    private OfflineAudioAdapter adapter;
    private AudioSelectListener selectListener;

    public OfflineAudioSelectPopupWindows(BaseActivity activity) {
        super(activity, 3);
    }

    @Override
    protected int getLayoutId() {
        return 2131493278;
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }


    @Override
    protected void initView() {
        adapter = new OfflineAudioAdapter();
        rvOfflineAudioList.setLayoutManager(new LinearLayoutManager(activity));
        rvOfflineAudioList.addItemDecoration(new DividerItemDecoration());
        rvOfflineAudioList.setAdapter(adapter);
    }

    /**
     * Only the row index is passed on, not the entity; the popup closes even when no listener is
     * set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            selectListener.onAudioSelected(position);
        }
        dismiss();
    }


    /**
     * Shortcut that marks the given row with the playing flag on.
     */
    public void selectAudioPosition(int playingAudio) {
        selectAudio(playingAudio, true);
    }

    /**
     * Sets the playing flag before the position, both on the adapter; isPlaying false records the
     * position with the flag off.
     */
    public void selectAudio(int playingAudio, boolean isPlaying) {
        if (adapter != null) {
            adapter.setPlaying(isPlaying);
            adapter.setPlayingPosition(playingAudio);
        }
    }

    /**
     * Replaces the whole list; there is no append path here.
     */
    public void setAudioList(List<FileDownloadEntity> list) {
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public void setOnAudioSelectListener(AudioSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface AudioSelectListener
    {
        void onAudioSelected(int position);
    }
}
