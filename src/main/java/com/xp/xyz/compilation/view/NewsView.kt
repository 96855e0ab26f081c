package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.NewsList

/**
 * The like and unlike results carry the row position of the news item.
 */
interface NewsView : BaseView {
    fun showNews(page: Int, newsList: NewsList)
    fun showUnlikeResult(position: Int)
    fun showLikeResult(position: Int)
    fun showError(error: String)
}
