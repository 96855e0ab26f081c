/*
 * A WrongBookDetail arrives whole in one callback, and errors are delivered as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.WrongBookDetail

interface WrongBookDetailView : BaseView {
    fun showError(msg: String)
    fun showWrongBookDetail(wrongBook: WrongBookDetail)
}
