/*
 * Shows four download-management pages in a ViewPager2 with tabs, and keeps the title bar's
 * right-hand text button in step with the selected page. initData builds the fragments and binds
 * them to the pager and tab layout. initAction wires the button click and a page-change callback,
 * and recycleData unregisters that callback. Only pages 0 and 1 use the button, which toggles edit
 * mode and switches its label. Pages 2 and 3 hide the button. The callbacks read the lateinit
 * fragment fields, so they must not fire before initData assigns them.
 */
package com.xp.xyz.activity.download

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.fragment.download.DownloadCourseTopicManagerFragment
import com.xp.xyz.fragment.download.DownloadCoursewareManagerFragment
import com.xp.xyz.fragment.download.DownloadVideoManagerFragment
import com.xp.xyz.fragment.download.DownloadVoiceManagerFragment
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_download_manager.*

/**
 * 缓存管理
 */
class DownloadManagerActivity :
	BaseActivity() {
	private lateinit var downloadVideoManagerFragment: DownloadVideoManagerFragment

	private lateinit var downloadVoiceManagerFragment: DownloadVoiceManagerFragment

	private lateinit var downloadCoursewareManagerFragment: DownloadCoursewareManagerFragment

	private lateinit var downloadCourseTopicManagerFragment: DownloadCourseTopicManagerFragment

	// Nullable so recycleData can skip unregistering when initAction never created the callback.
	private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

	override fun initAction() {
		//右侧选项操作按钮
		titleBar.setMoreTextClickListener(View.OnClickListener {
					// Page indexes follow the fragment list order built in initData, where 0 is
					// video and 1 is voice; any other page ignores the click.
					when (vpDownloadManagerPager!!.currentItem) {
						0 -> {
							downloadVideoManagerFragment.toggleEditMode()
							// isEditMode() is read after toggleEditMode() runs, so the label reflects the state toggleEditMode()
							// leaves behind.
							titleBar.setMoreTextRes(if (!downloadVideoManagerFragment.isEditMode()) 2131886325 else 2131886190)
						}
						1 -> {
							downloadVoiceManagerFragment.toggleEditMode()
							titleBar.setMoreTextRes(if (!downloadVoiceManagerFragment.isEditMode()) 2131886325 else 2131886190)
						}
						else -> {
						}
					}
				})

		//页面切换时更新标题栏右侧按钮
		pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
			// On returning to page 0 or 1, the label is rebuilt from that fragment's own edit
			// state, so each page keeps its own mode.
			override fun onPageSelected(position: Int) {
				when (position) {
					0 -> {
						titleBar.showMoreText()
						titleBar.setMoreTextRes(if (!downloadVideoManagerFragment.isEditMode()) 2131886325 else 2131886190)
					}
					1 -> {
						titleBar.showMoreText()
						titleBar.setMoreTextRes(if (!downloadVoiceManagerFragment.isEditMode()) 2131886325 else 2131886190)
					}
					2 -> titleBar.hideMoreText()
					3 -> titleBar.hideMoreText()
				}
			}
		}
		vpDownloadManagerPager.registerOnPageChangeCallback(pageChangeCallback!!)
	}

	override fun initData() {

		//设置页面标题
		setTitleStr(2131886329)

		//设置标题
		titleBar.setMoreTextRes(2131886325)
				.setMoreTextColorRes(2131099705)

		//设置tab title
		val tabTitleResList = listOf(2131886331, 2131886332, 2131886333, 2131886330)

		//设置page fragment
		downloadVideoManagerFragment = DownloadVideoManagerFragment().apply {
			arguments = Bundle().apply {
				putInt("POSITION", 0)
			}
		}

		downloadVoiceManagerFragment = DownloadVoiceManagerFragment().apply {
			arguments = Bundle().apply {
				putInt("POSITION", 0)
			}
		}

		downloadCoursewareManagerFragment = DownloadCoursewareManagerFragment()

		downloadCourseTopicManagerFragment = DownloadCourseTopicManagerFragment()

		// This order fixes the page indexes that both `when` blocks in initAction depend on.
		val fragments = arrayOf<BaseFragment>(downloadVideoManagerFragment, downloadVoiceManagerFragment, downloadCoursewareManagerFragment, downloadCourseTopicManagerFragment).toList()
		ViewPager2Helper.initCustomTabLayoutRes(vpDownloadManagerPager, tlDownloadManagerTab, fragments, tabTitleResList)
	}

	override fun recycleData() {
		// The callback captures the activity, so it is removed from the pager here.
		pageChangeCallback?.let { vpDownloadManagerPager.unregisterOnPageChangeCallback(it) }
	}

	override fun getLayoutResource(): Int {
		return 2131558447
	}
}
