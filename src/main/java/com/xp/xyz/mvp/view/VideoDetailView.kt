/*
 * One VideoDetailInfo arrives per call, and errors are reported separately as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.order.VideoDetailInfo

interface VideoDetailView : BaseView {
    fun showError(msg: String)
    fun showVideoDetail(videoDetail: VideoDetailInfo)
}
