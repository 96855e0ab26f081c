package com.xp.xyz.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.xp.xyz.adapter.forum.ItemDragSwipeListener
import com.xp.xyz.entity.forum.PostBarPublishMedia

/**
 * Lets the media cells of a grid be dragged to another place (the drag is started by the adapter,
 * not by a long press); the "add media" cell neither moves nor takes a moved cell.
 */
class AdapterItemTouchCallback(private val listener: ItemDragSwipeListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.itemViewType == PostBarPublishMedia.TYPE_MEDIA_SELECT) return 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (target.itemViewType == PostBarPublishMedia.TYPE_MEDIA_SELECT) return false
        return listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemSwiped(viewHolder.adapterPosition)
    }
}
