/*
 * Fills a list with a two-level expandable tree of sample work entries generated at random.
 * initData attaches a MineWorkAdapter and hands it the whole tree from createTestNodes, built up
 * front.
 */
package com.xp.xyz.fragment.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.adapter4.MineWorkAdapter
import com.xp.xyz.entity.mine.MineWorkChild
import com.xp.xyz.entity.mine.MineWorkTitle
import kotlinx.android.synthetic.main.fragment_mine_work_child.*
import java.util.Random

class MineWorkChildFragment : BaseFragment(){
    private lateinit var adapter: MineWorkAdapter

    override fun getLayoutResource() = 2131558625

    override fun initData() {
        adapter = MineWorkAdapter()
        rvMineWorkChild.layoutManager = LinearLayoutManager(context)
        rvMineWorkChild.adapter = adapter
        adapter.setList(createTestNodes())
    }

    /**
     * Builds 8 title nodes (i = 0..7), each holding 6 child nodes (j = 0..5), for 48 children in
     * all.
     */
    private fun createTestNodes(): List<BaseNode> {
        // A new unseeded Random is created per call, so the sample data differs each time the view
        // is built.
        val random = Random()
        val nodes = ArrayList<BaseNode>()
        for (i in 0..7) {
            val child = ArrayList<BaseNode>()
            // nextInt(101) yields 0 to 100 inclusive, and children get the same range as their
            // text plus a random boolean.
            val imgRawId = random.nextInt(101)
            for (j in 0..5) {
                child.add(MineWorkChild("测试测试",random.nextInt(101).toString(),random.nextBoolean()))
            }
            val mineWorkTitle = MineWorkTitle("大标题",  imgRawId , child)
            // Only the first title (i == 0) starts expanded.
            mineWorkTitle.isExpanded = i == 0
            nodes.add(mineWorkTitle)
        }
        return nodes
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
