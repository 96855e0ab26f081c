/*
 * Receives post bar pages with their page number and the results of follow, like, collect and
 * share actions, each tied to a list position.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarResult

interface PostBarActionView : BaseView {
    fun showFollowResult(position: Int)
    fun showLikeResult(position: Int)
    fun showCollectResult(position: Int)
    fun showShareResult(position: Int)
    fun showPostBarResult(page: Int, result: PostBarResult)
    fun showError(error: String)
}
