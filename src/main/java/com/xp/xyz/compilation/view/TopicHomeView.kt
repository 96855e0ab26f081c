/*
 * Receives the loaded TopicHomeData, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.TopicHomeData

interface TopicHomeView : BaseView {
    fun showTopicHome(topicHomeData: TopicHomeData)
    fun showError(error: String)
}
