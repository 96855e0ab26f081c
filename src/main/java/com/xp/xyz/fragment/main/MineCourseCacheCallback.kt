/*
 * Receives the user's course list, requested on home pull-to-refresh when a token exists, and
 * stores its list through DataBaseUtil.cacheMineCourse with the flag true.
 */
package com.xp.xyz.fragment.main

import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineCourseList

class MineCourseCacheCallback : ApiRequester.ResultCallback<MineCourseList> {

    override fun onResult(data: MineCourseList) {
        DataBaseUtil.cacheMineCourse(true, data.list)
    }
}
