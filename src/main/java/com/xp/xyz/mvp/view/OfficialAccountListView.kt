/*
 * The type Int comes with each OfficialAccountList, and implementers decide what its values mean.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.OfficialAccountList

interface OfficialAccountListView : BaseView {
    fun showOfficialAccounts(type: Int, officialAccounts: OfficialAccountList)
    fun showError(msg: String)
}
