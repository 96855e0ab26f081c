/*
 * Popup listing two groups of courses: basic (type 1) and high (type 2). Each group has a header
 * TextView and a RecyclerView backed by its own SelectableCourseAdapter. initContent builds the
 * adapters and views, and it must run before bindCourseLists, updateBasicSelection or
 * setSelectedItem, since those use lateinit fields. onViewCreated wires the item clicks. Tapping
 * an item marks it in its own list, clears the other list, reports the position and type to
 * AudioSelectListener, and dismisses the popup. Tapping a header collapses or expands its list,
 * swaps the header icon and re-lays out the outside touch area.
 */
package com.xp.xyz.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.adapter.SelectableCourseAdapter
import com.xp.xyz.entity.course.CourseListData
import com.xp.xyz.util.view.AnimationUtil
import com.xp.xyz.widget.SpaceItemDecoration

class AudioListPopup(activity: BaseActivity?) : TitlePopup(activity, 3) {
    private lateinit var tvAudioListBasic: TextView
    private lateinit var rvAudioListBasic: RecyclerView
    private lateinit var tvAudioListHigh: TextView
    private lateinit var rvAudioListHigh: RecyclerView
    private lateinit var popupOutTouch: View
    private lateinit var basicAdapter: SelectableCourseAdapter
    private lateinit var highAdapter: SelectableCourseAdapter
    /**
     * Both flags start false. The first header tap collapses the list and sets the flag to true,
     * and the next tap expands it and sets the flag back to false.
     */
    private var highExpanded = false
    private var basicExpanded = false

    private var selectListener: AudioSelectListener? = null

    /**
     * type 1：基础音频，2：高级音频
     */
    interface AudioSelectListener {
        fun onItemSelected(position: Int, type: Int)
    }

    fun setSelectListener(selectListener: AudioSelectListener?): AudioListPopup {
        this.selectListener = selectListener
        return this
    }

    /**
     * A null list leaves that group untouched. An empty list hides both its header and its
     * RecyclerView.
     */
    fun bindCourseLists(basicCourses: List<CourseListData>?, highCourses: List<CourseListData>?) {
        basicCourses?.let {

            basicAdapter.setList(basicCourses)
            tvAudioListBasic.visibility = if (basicCourses.isEmpty()) View.GONE else View.VISIBLE
            rvAudioListBasic.visibility = if (basicCourses.isEmpty()) View.GONE else View.VISIBLE
        }

        highCourses?.let {

            highAdapter.setList(highCourses)
            tvAudioListHigh.visibility = if (highCourses.isEmpty()) View.GONE else View.VISIBLE
            rvAudioListHigh.visibility = if (highCourses.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    @JvmOverloads
    fun updateBasicSelection(type: Int, position: Int, sortAscending: Boolean = true) {
        when (type) {
            1 ->{
                basicAdapter.setSortAscending(sortAscending)
                basicAdapter.selectPosition(position)
            }

            2 ->{
                highAdapter.setSortAscending(sortAscending)
                highAdapter.selectPosition(position)
            }
        }
    }

    /**
     * Passes -1 to the other adapter so at most one item across both lists stays marked. Types
     * other than 1 and 2 change nothing.
     */
    fun setSelectedItem(position: Int, type: Int) {
        when (type) {
            1 -> {
                basicAdapter.selectPosition(position)
                highAdapter.selectPosition(-1)
            }
            2 -> {
                highAdapter.selectPosition(position)
                basicAdapter.selectPosition(-1)
            }
        }
    }

    private fun toggleBasicList() {
        if (!basicExpanded) {
            AnimationUtil.collapse(rvAudioListBasic)
        } else {
            AnimationUtil.expand(rvAudioListBasic)
        }
        basicExpanded = !basicExpanded

        // The icon in drawable slot 2 of the header follows the new flag value, so it is chosen
        // after the flip.
        UiUtil.setTextViewDrawable(
            tvAudioListBasic,
            2,
            UiUtil.getDrawable(if (basicExpanded) 2131689548 else 2131689538)
        )

        // 400 ms after the toggle, the outside-touch view is asked to lay out again, so it can
        // follow the list's new height.
        UiUtil.postDelayed(object : Runnable {
            override fun run() {
                popupOutTouch.requestLayout()
            }
        }, 400)
    }

    /**
     * Same steps as toggleBasicList, using the high list, its header and highExpanded.
     */
    private fun toggleHighList() {
        if (!highExpanded) {
            AnimationUtil.collapse(rvAudioListHigh)
        } else {
            AnimationUtil.expand(rvAudioListHigh)
        }
        highExpanded = !highExpanded

        UiUtil.setTextViewDrawable(
            tvAudioListHigh,
            2,
            UiUtil.getDrawable(if (highExpanded) 2131689548 else 2131689538)
        )

        UiUtil.postDelayed(object : Runnable {
            override fun run() {
                popupOutTouch.requestLayout()
            }
        }, 400)
    }

    override fun onViewCreated() {
        basicAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Selection is updated before the listener runs, and the listener gets the adapter
                // position with type 1.
                setSelectedItem(position, 1)

                selectListener?.onItemSelected(position, 1)

                dismiss()
            }
        })

        highAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Mirrors the basic handler with type 2, clearing the basic list's selection.
                setSelectedItem(position, 2)

                selectListener?.onItemSelected(position, 2)
                dismiss()
            }
        })

        // Tapping the area outside the lists only dismisses, and reports no selection.
        popupOutTouch.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    /**
     * Adapters are created before the RecyclerViews are set up, because each list is given its
     * adapter right here.
     */
    override fun initContent() {
        basicAdapter = SelectableCourseAdapter()
        highAdapter = SelectableCourseAdapter()

        tvAudioListBasic = findViewById(R.id.tvAudioListBasic)
        rvAudioListBasic = findViewById(R.id.rvAudioListBasic)
        tvAudioListHigh = findViewById(R.id.tvAudioListHigh)
        rvAudioListHigh = findViewById(R.id.rvAudioListHigh)
        popupOutTouch = findViewById(R.id.popupOutTouch)

        rvAudioListBasic.layoutManager = LinearLayoutManager(activity)
        rvAudioListBasic.addItemDecoration(SpaceItemDecoration())
        rvAudioListBasic.adapter = basicAdapter
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent.
        rvAudioListBasic.isNestedScrollingEnabled = false

        rvAudioListHigh.layoutManager = LinearLayoutManager(activity)
        rvAudioListHigh.addItemDecoration(SpaceItemDecoration())
        rvAudioListHigh.adapter = highAdapter
        rvAudioListHigh.isNestedScrollingEnabled = false

        tvAudioListBasic.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                toggleBasicList()
            }
        })

        tvAudioListHigh.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                toggleHighList()
            }
        })
    }

    override fun getLayoutId(): Int {
        return 2131558856
    }
}
