/*
 * Hosts a three-tab pager of audio, courseware and topic fragments for one course, with a back
 * button and a download button that opens DownloadCoursewareSelectActivity. initData reads the
 * name, description and string ID from the intent and hands the ID and name to all three fragments
 * through one shared Bundle. It then links the pager to the tab layout. The download click writes
 * the lists the fragments currently hold into DataBaseUtil's cache as JSON. It passes only the
 * course name and the current tab index in its own bundle.
 */
package com.xp.xyz.activity.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.download.DownloadCoursewareSelectActivity
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.fragment.course.CourseAudioFragment
import com.xp.xyz.fragment.course.CourseTopicFragment
import com.xp.xyz.fragment.course.CoursewareFragment
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.ViewPager2Helper

class CoursewareActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created when the activity is constructed so the download handler can read their lists; their
     * arguments are set later in initData.
     */
    private val audioFragment = CourseAudioFragment()
    private val coursewareFragment = CoursewareFragment()
    private val topicFragment = CourseTopicFragment()
    private var courseName: String? = null

    override fun getLayoutResource() = 2131558445

    override fun isLoadTitleBar() = false

    override fun initAction() {
        findViewById<ImageView>(R.id.ivCoursewareBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCoursewareDownloadInner).setOnClickListener(this)
    }

    override fun initData() {
        intent?.let {
            courseName = it.getStringExtra("NAME")
            val description = it.getStringExtra("DESCRIPTION")
            val id = it.getStringExtra("ID")
            findViewById<TextView>(R.id.tvCoursewareName).text = courseName
            findViewById<TextView>(R.id.tvCoursewareDescription).text = description
            findViewById<ImageView>(R.id.ivCoursewareDownloadInner).setColorFilter(UiUtil.getColor(2131099705))
            // One Bundle instance becomes the arguments of all three fragments, and the ID stays a
            // String here.
            val bundle = Bundle()
            bundle.putString("ID", id)
            bundle.putString("NAME", courseName)
            audioFragment.arguments = bundle
            coursewareFragment.arguments = bundle
            topicFragment.arguments = bundle
            // The fragments and the title string resources are listed in the same order: audio,
            // courseware, topic.
            ViewPager2Helper.initCustomTabLayoutRes(findViewById<ViewPager2>(R.id.vpCoursewarePager),
                findViewById(R.id.tlCoursewareTab),
                listOf<BaseFragment>(audioFragment, coursewareFragment, topicFragment),
                listOf(2131886272, 2131886274, 2131886330)
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivCoursewareBack -> finishAfterTransition()
            R.id.ivCoursewareDownloadInner -> {
                var bundle = Bundle()
                val audioList = audioFragment.audioList
                // A null or empty list is skipped, so nothing is written under that key on this
                // click.
                if (audioList != null && audioList.isNotEmpty()) {
                    DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_BASIC_LIST", GsonUtil.toJson(audioList))
                }
                // videoList also comes from audioFragment and is cached under its own key.
                val videoList = audioFragment.videoList
                if (videoList != null && videoList.isNotEmpty()) {
                    DataBaseUtil.cacheCacheParams("DOWNLOAD_AUDIO_HIGH_LIST", GsonUtil.toJson(videoList))
                }
                // Written without a null or empty check, unlike the two lists from audioFragment.
                DataBaseUtil.cacheCacheParams("DOWNLOAD_COURSEWARE", GsonUtil.toJson(coursewareFragment.courseList))
                bundle.putString("NAME", courseName)
                // Passes the current tab index, e.g. 1 while the courseware tab is shown.
                bundle.putInt("POSITION", findViewById<ViewPager2>(R.id.vpCoursewarePager).currentItem)
                switchToActivity(DownloadCoursewareSelectActivity::class.java, bundle)
            }
        }
    }
}
