/*
 * Supplies the fragment_download_courseware_manager layout to BaseFragment and adds no behaviour
 * of its own.
 */
package com.xp.xyz.fragment.download

import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R

class DownloadCoursewareManagerFragment : BaseFragment() {
    override fun getLayoutResource(): Int {
        return R.layout.fragment_download_courseware_manager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
