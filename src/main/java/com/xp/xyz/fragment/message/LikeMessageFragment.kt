/*
 * A message tab screen that only inflates fragment_like_message and adds no behavior of its own.
 */
package com.xp.xyz.fragment.message

import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R

class LikeMessageFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_like_message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
