/*
 * Receives a loaded CommendList, or an error message when the load fails.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CommendList

interface CommendView : BaseView {
    fun showCommends(commendList: CommendList)
    fun showError(error: String)
}
