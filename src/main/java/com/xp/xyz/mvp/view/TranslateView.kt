/*
 * A Translate result arrives in one callback, and errors arrive as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.common.Translate

interface TranslateView : BaseView {
    fun showTranslate(translate: Translate)
    fun showError(msg: String)
}
