package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.NewsList

/**
 * Total and page index arrive separately from the news list itself.
 */
interface NewsView : BaseView {
    fun showNews(page: Int, newsList: NewsList)
    fun showNewsTotal(position: Int)
    fun showNewsPageIndex(position: Int)
    fun showError(error: String)
}
