/*
 * Supplies the fragment_download_course_topic_manager layout to BaseFragment and adds no behaviour
 * of its own.
 */
package com.xp.xyz.fragment.download

import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R

class DownloadCourseTopicManagerFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_download_course_topic_manager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
