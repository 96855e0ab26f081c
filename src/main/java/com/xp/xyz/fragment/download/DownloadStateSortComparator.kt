/*
 * Orders download child nodes by ascending downloadState; loadDownloadList in the manager fragment
 * uses it to sort each course's children, and a node of another type throws on the cast.
 */
package com.xp.xyz.fragment.download

import com.chad.library.adapter.base.entity.node.BaseNode
import com.xp.xyz.entity.download.DownloadCourseChild
import kotlin.comparisons.compareValues

class DownloadStateSortComparator : Comparator<BaseNode> {
    override fun compare(o1: BaseNode, o2: BaseNode): Int {
        val n1 = (o1 as DownloadCourseChild).entity.downloadState
        val n2 = (o2 as DownloadCourseChild).entity.downloadState
        return compareValues(n1, n2)
    }
}
