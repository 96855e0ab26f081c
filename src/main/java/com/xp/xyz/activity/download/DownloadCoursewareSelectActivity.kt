/*
 * Puts a voice page and a courseware page in a ViewPager2 that cannot be swiped. The only way to
 * switch pages is a WheelPickerDialog opened by tapping the title. Both fragments receive the
 * intent's NAME extra in their arguments. The POSITION extra picks the first page to show, and the
 * title always names the page that is showing. When the activity's data is recycled, two cached
 * audio-list params are cleared.
 */
package com.xp.xyz.activity.download

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.WheelPickerDialog
import com.xp.xyz.fragment.download.DownloadCoursewareFragment
import com.xp.xyz.fragment.download.DownloadVoiceFragment

class DownloadCoursewareSelectActivity : BaseActivity() {

    /**
     * Index 0 is the voice title and index 1 is the courseware title, matching the fragment order
     * in the pager.
     */
    private val titles = mutableListOf<String>()

    /**
     * This is both the picker's starting index and the pager page. It is updated on every pick.
     */
    private var currentPosition = 0

    private lateinit var titleTextView: TextView
    private lateinit var voiceFragment: DownloadVoiceFragment
    private lateinit var coursewareFragment: DownloadCoursewareFragment

    override fun getLayoutResource(): Int = 2131558446

    override fun initAction() {
        titleBar.setMoreIconClickListener {
            finish()
        }
        titleTextView.setOnClickListener {
            WheelPickerDialog(this, currentPosition, titles, object : WheelPickerDialog.WheelPickListener {
                override fun onPicked(index: Int, item: String?) {
                    currentPosition = index
                    setTitleStr(UiUtil.getString(2131886315, item))
                    // Passing false switches pages without the scroll animation.
                    findViewById<ViewPager2>(R.id.vpDownloadCourseware).setCurrentItem(currentPosition, false)
                }

            }).show()
        }
    }

    override fun initData() {
        titleBar.hideLeftIcon().showMoreIcon().setMoreIconRes(2131231147)
        titleTextView = titleBar.titleTextView
        UiUtil.setTextViewDrawable(titleTextView, 2, UiUtil.getDrawable(2131689538))
        val voiceTitle = UiUtil.getString(2131886317)
        titles.add(voiceTitle)
        val coursewareTitle = UiUtil.getString(2131886318)
        titles.add(coursewareTitle)
        setTitleStr(UiUtil.getString(2131886315, titles[0]))
        val fragmentList = mutableListOf<Fragment>()
        voiceFragment = DownloadVoiceFragment()
        intent?.let {
            val bundle = Bundle()
            bundle.putString("NAME", it.getStringExtra("NAME"))
            voiceFragment.arguments = bundle
            // Only the voice block reads POSITION. The default is 0, which is the voice page.
            currentPosition = it.getIntExtra("POSITION", 0)
        }
        coursewareFragment = DownloadCoursewareFragment()
        intent?.let {
            val bundle = Bundle()
            bundle.putString("NAME", it.getStringExtra("NAME"))
            coursewareFragment.arguments = bundle
        }
        fragmentList.add(voiceFragment)
        fragmentList.add(coursewareFragment)
        val guideFragmentAdapter = GuideFragmentAdapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vpDownloadCourseware).adapter = guideFragmentAdapter
        // With a limit of 2, both pages are kept alive while the other one is showing.
        findViewById<ViewPager2>(R.id.vpDownloadCourseware).offscreenPageLimit = fragmentList.size
        // Swiping is turned off, so the picker is the only way to change pages.
        findViewById<ViewPager2>(R.id.vpDownloadCourseware).isUserInputEnabled = false
        if (currentPosition > 0) {
            // Values above 1 are clamped to the last page, so POSITION 5 opens the courseware
            // page. Values of 0 or less keep the first page and the title set earlier.
            if (currentPosition > 1) {
                currentPosition = 1
            }
            setTitleStr(UiUtil.getString(2131886315, titles[currentPosition]))
            findViewById<ViewPager2>(R.id.vpDownloadCourseware).setCurrentItem(currentPosition, false)
        }
    }

    override fun recycleData() {
        // Sets both cached params to null when the activity's data is recycled.
        DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_BASIC_LIST", null)
        DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_HIGH_LIST", null)
    }

}
