/*
 * A message tab screen that only inflates fragment_review_message and adds no behavior of its own.
 */
package com.xp.xyz.fragment.message

import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R

class ReviewMessageFragment : BaseFragment() {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_review_message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
