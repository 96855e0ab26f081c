/*
 * Receives the user's own compilation list from the mine entities, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.CompilationList

interface MineCompilationView : BaseView {
    fun showMineCompilations(compilationList: CompilationList)
    fun showError(error: String)
}
