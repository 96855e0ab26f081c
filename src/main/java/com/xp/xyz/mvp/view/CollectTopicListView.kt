package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.ServiceCollectTopic

/**
 * The page value comes with the topic list, and callers define its values.
 */
interface CollectTopicListView : BaseView {
    fun showError(msg: String)
    fun showCollectTopics(page: Int, data: MutableList<ServiceCollectTopic>)
}
