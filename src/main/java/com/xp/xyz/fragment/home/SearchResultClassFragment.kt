/*
 * Lists course search results and opens a course detail screen when one is tapped. The adapter
 * exists from construction, so setSearchResults can be called before initData binds it to the
 * RecyclerView. initData also installs a placeholder that shows when the result list is empty.
 */
package com.xp.xyz.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter.home.SearchDataAdapter
import com.xp.xyz.entity.search.SearchData
import com.xp.xyz.widget.PlaceholderViews

class SearchResultClassFragment : BaseFragment() {

    private val adapter = SearchDataAdapter()

    override fun initAction() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                Bundle().apply {
                    // The detail screen receives the item's id as a string, plus its description
                    // and cover image, under these keys; a position with no item does nothing.
                    putString("ID", it.id.toString())
                    putString("DESCRIPTION", it.description)
                    putString("COVER", it.image)
                    switchToActivity(CourseDetailActivity::class.java, this)
                }
            }
        }
    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rvSearchClass).apply {
            layoutManager = LinearLayoutManager(this@SearchResultClassFragment.context)
            adapter = this@SearchResultClassFragment.adapter
        }
        adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_search_result))
    }

    fun setSearchResults(data: List<SearchData>) {
        adapter.setList(data)
    }

    override fun getLayoutResource(): Int = 2131558634
}
