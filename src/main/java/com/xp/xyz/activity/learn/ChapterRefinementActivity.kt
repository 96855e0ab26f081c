/*
 * Shows one tab per chapter category, and each tab hosts a ChapterRefinementChildFragment that
 * receives the category id as "ID". initData asks the presenter to load the list. The presenter
 * answers through showChapters or showError, and both hide the loading view and set whether the
 * empty view is visible.
 */
package com.xp.xyz.activity.learn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.entity.learn.ChapterData
import com.xp.xyz.fragment.learn.ChapterRefinementChildFragment
import com.xp.xyz.presenter.ListDataPresenter
import com.xp.xyz.mvp.view.ChapterListView
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_chapter_refinement.*

class ChapterRefinementActivity : MVPBaseActivity<ChapterListView, ListDataPresenter>(), ChapterListView {

    override fun getLayoutResource() = R.layout.activity_chapter_refinement

    // The error path shows the empty view and toasts the message; any tabs already built are left
    // in place.
    override fun showError(errorMessage: String) {
        emptyView.visibility = View.VISIBLE
        hideLoadingView()
        toastError(errorMessage)
    }

    // An empty list only reveals the empty view, and no tabs or pages are created.
    override fun showChapters(chapterData: List<ChapterData>) {
        hideLoadingView()
        if (chapterData.isNotEmpty()) {
            emptyView.visibility = View.GONE
            val titles = ArrayList<String>()
            val fragments = ArrayList<Fragment>()
            // Titles and fragments are filled in the same pass, so tab i is always labelled with
            // the name of the category whose page is fragment i.
            chapterData.forEach {
                titles.add(it.name)
                val fragment = ChapterRefinementChildFragment()
                val bundle = Bundle()
                // The numeric id is passed as a string, so the fragment must read it with
                // getString.
                bundle.putString("ID", it.id.toString())
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            ViewPager2Helper.initCustomTabLayout(vpChapterRefinement, tlChapterRefinementTab, fragments, titles)
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        setTitleStr(R.string.text_classification)

        mPresenter.loadList()
    }
}
