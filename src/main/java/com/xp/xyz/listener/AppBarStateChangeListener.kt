/*
 * Turns AppBarLayout offset callbacks into one of three states and calls onStateChanged only when
 * the state differs from the last one seen. The previous state is kept in currentState, so each
 * listener instance should track a single app bar.
 */
package com.xp.xyz.listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Des:根据AppBarLayout偏移判断AppBarLayout的是否完全展开，折叠或中间状态
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as IDLE, so a first offset inside the range raises no callback, while a first offset
     * of 0 reports EXPANDED.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset is compared by absolute value, so with totalScrollRange 300 an offset of
            // -300 gives COLLAPSED and -150 gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }

        when {
            state == State.EXPANDED && currentState != State.EXPANDED -> {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            state == State.COLLAPSED && currentState != State.COLLAPSED -> {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            state == State.IDLE && currentState != State.IDLE -> {
                onStateChanged(appBarLayout, State.IDLE)
            }
        }
        // Updated only after the dispatch, so repeated offsets in the same state stay silent.
        currentState = state
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
