/*
 * Shows a list of course language types beside the course values for the selected type. Picking a
 * type, through a click, selectType or the first entry of freshly loaded types, stores it in
 * selectedType, highlights it and asks ItemListPresenter for its values. Tapping a value opens
 * CourseDetailActivity with that value's id and image. Login, payment and course-cache events
 * refresh the mine-course cache and reload the types.
 */
package com.xp.xyz.fragment.learn

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.animation.SlideInLeftAnimation
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter2.CourseLanguageTypeAdapter
import com.xp.xyz.adapter2.CourseLanguageValueAdapter
import com.xp.xyz.compilation.view.CourseLanguageView
import com.xp.xyz.presenter2.ItemListPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseLanguageType
import com.xp.xyz.entity.course.CourseLanguageValue
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_course.*

class CourseFragment : MVPBaseFragment<CourseLanguageView, ItemListPresenter>(),
        CourseLanguageView {
    private lateinit var typeAdapter: CourseLanguageTypeAdapter
    private lateinit var valueAdapter: CourseLanguageValueAdapter

    // Null until types load with at least one entry or a type is clicked. Pull-to-refresh checks
    // it before loading.
    private var selectedType: CourseLanguageType? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course
    }

    // Finds the first type whose id matches and selects it as a click would. If no loaded type
    // matches, including before types arrive, nothing changes and nothing loads.
    fun selectType(id: Int) {
        val data = typeAdapter.data
        // Get matched item
        for (item in data) {
            if (item.id == id) {
                val index = data.indexOf(item)
                val type = typeAdapter.getItem(index)
                selectedType = type
                typeAdapter.setSelectedPosition(index)
                mPresenter!!.loadLanguageValues("${type.id}")
                break
            }
        }
    }

    override fun initAction() {
        srlCourseLanguageValue.setOnRefreshListener {
            // Refresh reloads only the selected type's values. With no type selected it only
            // stops the refresh indicator.
            val type = selectedType
            if (type != null) {
                mPresenter!!.loadLanguageValues("${type.id}")
            } else {
                srlCourseLanguageValue.isRefreshing = false
            }
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            selectedType = typeAdapter.getItem(position)
            typeAdapter.setSelectedPosition(position)
            // The click handler has just set selectedType, so the !! cannot fail here.
            mPresenter!!.loadLanguageValues("${selectedType!!.id}")
        }
        valueAdapter.setOnItemClickListener { _, _, position ->
            valueAdapter.getItem(position)?.let {
                val bundle = Bundle()
                // The id is passed as a String through string interpolation.
                bundle.putString("ID", "${it.id}")
                bundle.putString("COVER", it.image)
                switchToActivity(CourseDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        typeAdapter = CourseLanguageTypeAdapter()
        valueAdapter = CourseLanguageValueAdapter()
        rvCourseLanguageType.layoutManager = LinearLayoutManager(context)
        rvCourseLanguageValue.layoutManager = LinearLayoutManager(context)
        rvCourseLanguageType.adapter = typeAdapter
        rvCourseLanguageValue.adapter = valueAdapter
        // Set placeholder view
        typeAdapter.setEmptyView(PlaceholderViews.createRetryView(baseActivity) {
            showInnerLoading()
            mPresenter!!.loadLanguageTypes()
        })
        valueAdapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_null_course_list))
        valueAdapter.adapterAnimation = SlideInLeftAnimation()
        showInnerLoading()
        mPresenter!!.loadLanguageTypes()
    }

    override fun showLanguageValues(data: List<CourseLanguageValue>) {
        hideStateView()
        srlCourseLanguageValue.isRefreshing = false
        valueAdapter.setList(data)
    }

    // Unlike showWarning, this leaves the refresh indicator running.
    override fun showError(errorMessage: String) {
        hideStateView()
        toastError(errorMessage)
    }

    override fun showWarning(errorMessage: String) {
        hideStateView()
        srlCourseLanguageValue.isRefreshing = false
        toastError(errorMessage)
    }

    override fun showLanguageTypes(data: List<CourseLanguageType>) {
        hideStateView()
        // An empty list leaves the old types, the selection and the values unchanged.
        if (data.isNotEmpty()) {
            typeAdapter.setList(data)
            typeAdapter.setSelectedPosition(0)
            selectedType = data[0]
            // The first type becomes the default selection, and its values are requested at once.
            mPresenter?.loadLanguageValues("${data[0].id}")
        }
    }

    override fun onReceiveEvent(event: String?) {
        when (event) {
            "LOGIN", "MINE_COURSE_CACHE_SUCCESS" -> {
                // Refresh data
                DataBaseUtil.cacheMineCourse(true, null)
                showInnerLoading()
                mPresenter!!.loadLanguageTypes()
            }
            "PAY_SUCCESS" -> {
                // Runs the same refresh as above after a 3000 ms delay and without the loading
                // view. The ?. call skips the reload if mPresenter is null by then.
                UiUtil.postDelayed({
                    DataBaseUtil.cacheMineCourse(true, null)
                    mPresenter?.loadLanguageTypes()
                }, 3000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
