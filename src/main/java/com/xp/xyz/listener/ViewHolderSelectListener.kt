/*
 * Callback that receives the selected RecyclerView ViewHolder, which may be null.
 */
package com.xp.xyz.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Des:ViewHolder切换监听
 */
interface ViewHolderSelectListener {
    
    fun onViewHolderSelected(viewHolder: RecyclerView.ViewHolder?)
}
