/*
 * Binds course results into shadowed cards that show the name, the price formatted into a string
 * resource, and a cover image loaded from a URL. The first card gets a start margin from a fixed
 * dimension, and the last card gets an end margin from it. The opposite margin of each is zeroed.
 */
package com.xp.xyz.adapter.home

import android.widget.RelativeLayout
import cn.enjoytoday.shadow.ShadowLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.entity.assessment.ResultCourse

class CourseResultAdapter : BaseQuickAdapter<ResultCourse, BaseViewHolder>(R.layout.adapter_course_result) {

    override fun convert(holder: BaseViewHolder, item: ResultCourse) {
        val cardLayout = holder.getView<ShadowLayout>(R.id.card_layout)
        val layoutParams = cardLayout.layoutParams as RelativeLayout.LayoutParams
        // With a single item, only the first branch runs, so that card gets just the start margin.
        when (holder.adapterPosition) {
            0 -> {
                layoutParams.marginStart = UiUtil.getDimens(R.dimen.dp_132)
                layoutParams.marginEnd = 0
            }
            itemCount - 1 -> {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = UiUtil.getDimens(R.dimen.dp_132)
            }
        }

        holder.setText(R.id.video_title, item.name)
        holder.setText(R.id.video_price, UiUtil.getString(R.string.label_service_price, item.money))

        ImageUrls.loadImage(item.video_img).loadInto(holder.getView(R.id.video_cover))
    }
}
