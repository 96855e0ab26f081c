/*
 * Shows a list of download entries in a popup and reports which row the user taps. Callers fill it
 * with setData and can mark a row with selectAudio. Tapping a row passes its adapter position to
 * the listener and closes the popup. Every method here uses the adapter created in initContent, so
 * that must run first.
 */
package com.xp.xyz.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.adapter.DownloadSelectAdapter
import com.xp.xyz.entity.download.FileDownloadEntity
import com.xp.xyz.widget.SpaceItemDecoration

class AudioListPopup2(activity: BaseActivity?) : TitlePopup(activity, 3) {
    private lateinit var rvOfflineAudioList: RecyclerView
    private lateinit var audioPlayAdapter: DownloadSelectAdapter

    private var listener: OnAudioSelectListener? = null

    override fun initContent() {
        rvOfflineAudioList = findViewById(R.id.rvOfflineAudioList)
        rvOfflineAudioList.layoutManager = LinearLayoutManager(activity)
        rvOfflineAudioList.addItemDecoration(SpaceItemDecoration())
        audioPlayAdapter = DownloadSelectAdapter()
        rvOfflineAudioList.adapter = audioPlayAdapter
    }

    override fun getLayoutId(): Int = R.layout.popup_audio_list

    fun setData(data: List<FileDownloadEntity>) {
        audioPlayAdapter.setList(data)
    }

    /**
     * Same as selectAudio(position, true), so the sort order is always set to ascending.
     */
    fun selectAudio(position: Int) {
        selectAudio(position, true);
    }


    /**
     * The sort flag is passed to the adapter before the position is selected.
     */
    fun selectAudio(position: Int, sort: Boolean) {
        audioPlayAdapter.setSortAscending(sort)
        audioPlayAdapter.selectPosition(position)
    }

    fun setListener(listener: OnAudioSelectListener?) {
        this.listener = listener
    }

    override fun onViewCreated() {
        audioPlayAdapter.setOnItemClickListener { _, _, position ->
            listener?.onAudioSelected(position)
            dismiss()
        }
    }

    interface OnAudioSelectListener {
        fun onAudioSelected(position: Int)
    }
}
