/*
 * Shows only the fragment_course_work layout, with no data loading or actions of its own.
 */
package com.xp.xyz.fragment.course

import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R

class CourseWorkFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_work
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
