package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.NewsList

/**
 * Total and page index arrive separately from the news list itself.
 */
interface NewsView : BaseView {
    fun showNews(type: Int, newsList: NewsList)
    fun showNewsTotal(newsTotal: Int)
    fun showNewsPageIndex(newsPage: Int)
    fun showError(error: String)
}
