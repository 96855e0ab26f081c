/*
 * Shows a help PDF bundled in assets and keeps a "page / total" label in step as the user swipes
 * through it, recycling the view before loading and on teardown.
 */
package com.xp.xyz.activity.course

import android.annotation.SuppressLint
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import kotlinx.android.synthetic.main.activity_operate_help_detail.*

class OperateHelperActivity : BaseActivity() {
    override fun getLayoutResource(): Int {
        return R.layout.activity_operate_help_detail
    }

    override fun initData() {
        loadPdf()
    }

    @SuppressLint("SetTextI18n")
    private fun loadPdf() {
        // Clears any document already loaded into the view before a new one is configured.
        pdfView.recycle()
        val configurator: PDFView.Configurator = pdfView
            .fromAsset(
                "a77c9c9844463d83ced79d2335264ed8.pdf"
            )
        configurator
            .enableSwipe(true) // allows to block changing pages using swipe
            .enableDoubletap(true)
            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
            .onPageChange(object : OnPageChangeListener {
                override fun onPageChanged(page: Int, pageCount: Int) {
                    // page is zero-based, so the first of 10 pages reads "1 / 10".
                    tvPDFPage.text = "${page + 1} / $pageCount"
                }
            })
        configurator.defaultPage(0)
        configurator.load()

        // Hidden right after load() is requested, because no load-complete listener is set.
        hideLoadingView()
    }

    override fun recycleData() {
        pdfView.recycle()
    }

}
