/*
 * A single shared refresh listener that posts "OTHER_USER_REFRESH" on the event bus each time the
 * user pulls to refresh.
 */
package com.xp.xyz.activity.user

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.xyz.util.third.EventBusUtils

/**
 * 刷新
 */
internal object RefreshListener : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        EventBusUtils.post("OTHER_USER_REFRESH")
    }
}
