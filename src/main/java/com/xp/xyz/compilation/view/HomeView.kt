/*
 * Receives the loaded HomeData, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.HomeData

interface HomeView : BaseView {
    fun showHome(homeData: HomeData)
    fun showError(error: String)
}
