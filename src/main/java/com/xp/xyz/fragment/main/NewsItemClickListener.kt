/*
 * Opens NewsDetailActivity for one news item, passing its id as an int under "ID". HomeFragment
 * attaches one instance to each flipper TextView, each holding its own item.
 */
package com.xp.xyz.fragment.main

import android.os.Bundle
import android.view.View

import com.xp.xyz.activity.forum.NewsDetailActivity
import com.xp.xyz.entity.home.NewsData

class NewsItemClickListener(private val data: NewsData, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        bundle.putInt("ID", data.id)
        fragment.switchToActivity(NewsDetailActivity::class.java, bundle)
    }
}
