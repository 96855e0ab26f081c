/*
 * Receives the loaded list of post bar types, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarType

interface PostBarTypeView : BaseView {
    fun showPostBarTypes(postBarTypes: List<PostBarType>)
    fun showError(error: String)
}
