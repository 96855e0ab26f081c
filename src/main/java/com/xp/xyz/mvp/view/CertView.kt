/*
 * Beyond BaseView, implementers receive error text, a single CertDetail, and a list of CertItem
 * entries.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.CertDetail
import com.xp.xyz.entity.mine.CertItem

interface CertView : BaseView {
    fun showError(msg: String)
    fun showCertDetail(certDetail: CertDetail)
    fun showCertItems(data: List<CertItem>)

}
