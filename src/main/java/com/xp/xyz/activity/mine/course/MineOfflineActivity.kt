/*
 * Shows four pages of downloaded content in a ViewPager2 with tabs, and uses one title-bar action
 * to switch the current page's edit, select or expanded state. initData creates the four fragments
 * and hands them to the pager and tab layout. initAction installs a click handler that toggles the
 * current page's state, and a page-change callback that only reads that state. Both use it to set
 * the title text. The fragment fields are shared by these handlers and stay null until initData
 * assigns them. recycleData unregisters the callback.
 */
package com.xp.xyz.activity.mine.course

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.download.DownloadedCourseTopicFragment
import com.xp.xyz.fragment.download.DownloadedCoursewareFragment
import com.xp.xyz.fragment.download.DownloadedVideoFragment
import com.xp.xyz.fragment.download.DownloadedVoiceFragment
import com.xp.xyz.util.view.ViewPager2Helper

class MineOfflineActivity : BaseActivity() {
    private var videoFragment: DownloadedVideoFragment? = null
    private var voiceFragment: DownloadedVoiceFragment? = null
    private var coursewareFragment: DownloadedCoursewareFragment? = null
    private var courseTopicFragment: DownloadedCourseTopicFragment? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getLayoutResource(): Int = R.layout.activity_mine_offline
    override fun initAction() {
        getTitleBar().setMoreTextClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    val vpDownloadManagerPager = findViewById<ViewPager2>(R.id.vpDownloadManagerPager)!!
                    // The page index maps to a fragment by its position in the list given to
                    // ViewPager2Helper in initData. Reordering that list without changing these
                    // branches would toggle the wrong page.
                    when (vpDownloadManagerPager.currentItem) {
                        0 -> {
                            videoFragment!!.toggleEditMode()
                            // The state is read back after the toggle, so the title shows the
                            // finish text while editing and the edit text otherwise.
                            getTitleBar().setMoreTextRes(if (videoFragment!!.getEditMode()) R.string.finish else R.string.edit_2)
                        }
                        1 -> {
                            voiceFragment!!.toggleSelectMode()
                            getTitleBar().setMoreTextRes(if (voiceFragment!!.isSelectMode()) R.string.finish else R.string.edit_2)
                        }
                        2 -> {
                            coursewareFragment!!.toggleSelectMode()
                            getTitleBar().setMoreTextRes(if (coursewareFragment!!.isSelectMode) R.string.finish else R.string.edit_2)
                        }
                        3 -> {
                            courseTopicFragment!!.toggleExpanded()
                            getTitleBar().setMoreTextRes(if (courseTopicFragment!!.isExpanded()) R.string.finish else R.string.edit_2)
                        }
                    }
                }catch (e: NullPointerException){
                    // A null fragment field or a missing pager view ends up here, which logs the
                    // error and leaves the title unchanged.
                    e.printStackTrace()
                }
            }
        })

        // Keeps the title bar text in sync with the edit state of the selected page
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try{
                    // On a tab change, the title is set from the new page's current state without
                    // toggling it. This keeps the label matching each page's own mode.
                    when (position) {
                        0 -> {
                            getTitleBar().setMoreTextRes(if (videoFragment!!.getEditMode()) R.string.finish else R.string.edit_2)
                        }
                        1 -> {
                            getTitleBar().setMoreTextRes(if (voiceFragment!!.isSelectMode()) R.string.finish else R.string.edit_2)
                        }
                        2 -> {
                            getTitleBar().setMoreTextRes(if (coursewareFragment!!.isSelectMode) R.string.finish else R.string.edit_2)
                        }
                        3 -> {
                            getTitleBar().setMoreTextRes(if (courseTopicFragment!!.isExpanded()) R.string.finish else R.string.edit_2)
                        }
                    }
                }catch (e: NullPointerException){
                    e.printStackTrace()
                }

            }
        }
        // The callback is kept in a field so that recycleData can unregister this same instance.
        findViewById<ViewPager2>(R.id.vpDownloadManagerPager)!!.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun initData() {
        intent?.run {
            // A TITLE extra in the intent replaces the title. If it is absent, offline_manage is
            // used.
            setTitleStr(getIntExtra("TITLE", R.string.offline_manage))
        }
        getTitleBar().setMoreTextRes(R.string.edit_2).setMoreTextColorRes(R.color.orange_ff865c)
        // The tab titles must stay in the same order as the fragment list below and the indices 0
        // to 3 used in the handlers.
        val titleList = listOf(R.string.video, R.string.voice, R.string.courseware, R.string.course)
        videoFragment = DownloadedVideoFragment()
        voiceFragment = DownloadedVoiceFragment()
        coursewareFragment = DownloadedCoursewareFragment()
        courseTopicFragment = DownloadedCourseTopicFragment()
        ViewPager2Helper.initCustomTabLayoutRes(findViewById(R.id.vpDownloadManagerPager), findViewById(R.id.tlDownloadManagerTab),
                listOf(videoFragment, voiceFragment, coursewareFragment, courseTopicFragment), titleList)
    }

    override fun recycleData() {
        // Removes the callback registered in initAction.
        findViewById<ViewPager2>(R.id.vpDownloadManagerPager)?.unregisterOnPageChangeCallback(pageChangeCallback!!)
    }
}
