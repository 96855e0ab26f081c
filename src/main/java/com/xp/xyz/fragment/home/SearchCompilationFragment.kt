package com.xp.xyz.fragment.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter.home.SearchDataSimpleAdapter
import com.xp.xyz.entity.search.SearchData
import com.xp.xyz.widget.PlaceholderViews

class SearchCompilationFragment : BaseFragment() {

    /**
     * Created with the fragment, so setSearchResults can fill it before the view exists (the
     * results of a first search come before this page is laid out).
     */
    private val adapter = SearchDataSimpleAdapter()

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rvSearchCompilation).apply {
            layoutManager = LinearLayoutManager(this@SearchCompilationFragment.context)
            // Inside apply the bare name would mean the RecyclerView's own adapter, so the
            // fragment's field must be named through the qualified this.
            adapter = this@SearchCompilationFragment.adapter
        }
        adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_search_result))
    }

    fun setSearchResults(data: List<SearchData>) {
        adapter.setList(data)
    }

    override fun getLayoutResource(): Int = 2131558633

}
