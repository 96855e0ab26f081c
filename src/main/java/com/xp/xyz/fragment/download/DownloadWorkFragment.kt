/*
 * Supplies only a layout resource to BaseFragment, adding no behaviour.
 */
package com.xp.xyz.fragment.download

import com.xp.lib.baseview.BaseFragment

class DownloadWorkFragment: BaseFragment()  {
	override fun getLayoutResource() = 2131558605

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
