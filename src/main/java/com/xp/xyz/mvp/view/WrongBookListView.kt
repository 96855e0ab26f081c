package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.ServiceWrongBookList

/**
 * The type Int comes with each ServiceWrongBookList list, and implementers decide what its values
 * mean.
 */
interface WrongBookListView : BaseView {
    fun showError(msg: String)
    fun showWrongBooks(type: Int, data: List<ServiceWrongBookList>)
}
