package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.ServiceCollectTopic

/**
 * The type value comes with the topic list, and callers define its values.
 */
interface CollectTopicListView : BaseView {
    fun showError(msg: String)
    fun showCollectTopics(type: Int, data: MutableList<ServiceCollectTopic>)
}
