/*
 * Wraps a single scrollable child inside a ViewPager2 and decides which of them gets a drag. On
 * each intercepted touch it finds the nearest ViewPager2 ancestor. Through
 * requestDisallowInterceptTouchEvent on the direct parent, it blocks the pager on down and on
 * moves where the child can still scroll along the pager's axis, and releases it otherwise.
 * lastTouchX and lastTouchY carry the down point to later move events.
 */
package com.xp.xyz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * Des:ViewPage2嵌套多层view(左右滑动)
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        //滑动的最小值，滑动大于它才是一次有效的滑动
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up the parent chain and stops at any parent that is not a View. It returns null when
     * no ViewPager2 is above, and in that case handleTouch does nothing.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right (delta 12) means the content scrolls
        // toward its start. That gives direction -1, which asks whether the child can scroll left
        // or up.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction)
                ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouch(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        // If the child cannot scroll either way along the pager's axis, the pager keeps its normal
        // interception.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            //按下时记录坐标，并禁止父控件拦截事件
            lastTouchX = e.x
            lastTouchY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - lastTouchX
            val dy = e.y - lastTouchY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            //拿到x轴和y轴滑动的距离差值
            //因为当存在控件的滑动方向和ViewPager2的滑动方向一致时才需要考虑滑动冲突
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                //只要x和y轴有一个大于touchSlop就处理
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager's axis, the child keeps the gesture only while it can still
                    // scroll in the drag's direction; at its edge the pager takes over.
                    if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        // Only adjusts the parent's interception here, then leaves the return value to
        // FrameLayout's default.
        return super.onInterceptTouchEvent(e)
    }
}
