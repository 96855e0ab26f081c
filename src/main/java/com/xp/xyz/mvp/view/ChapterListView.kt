/*
 * Implementers handle error text and receive chapters as a ChapterData list.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.ChapterData

interface ChapterListView : BaseView {
    fun showError(msg: String)
    fun showChapters(data: List<ChapterData>)
}
