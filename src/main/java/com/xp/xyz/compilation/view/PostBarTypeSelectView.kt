/*
 * Receives the post bar types offered for selection, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarType

interface PostBarTypeSelectView : BaseView {
    fun showPostBarTypes(types: List<PostBarType>)
    fun showError(error: String)
}
