/*
 * Receives the results of chapter loads: the full list of titles, or the topics for the one group
 * named by groupPosition and its child, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.entity.learn.Topic

interface ChapterRefinementView : BaseView {
    fun showChapterTopics(
        groupPosition: Int,
        chapterRefinementChild: ChapterRefinementChild,
        list: List<Topic>
    )

    fun showChapterTitles(list: List<ChapterRefinementTitle>)
    fun showError(error: String)
}
