/*
 * Shows a course's description as HTML in a WebView, with a progress bar that follows page
 * loading. initAction connects the WebView clients to pbWebViewLoading. loadInfo stores the text
 * and renders it once the WebView exists, and the loaded flag stops any later render.
 */
package com.xp.xyz.fragment.course

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.util.third.HtmlUtil
import kotlinx.android.synthetic.main.fragment_course_detail_info.*

class CourseDetailInfoFragment : BaseFragment() {

    // This holds the last text passed to loadInfo, kept even when it is not rendered.
    private var info: String? = null

    // This becomes true only after the HTML is handed to the WebView. After that, loadInfo only
    // updates info.
    private var loaded = false

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_detail_info
    }

    override fun initAction() {
        wvCourseDetailInfo.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                // The null checks skip callbacks that arrive after the fragment's views are gone.
                if (pbWebViewLoading != null) {
                    pbWebViewLoading.visibility = View.GONE
                }
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                if (pbWebViewLoading != null) {
                    pbWebViewLoading.visibility = View.VISIBLE
                }
            }
        }
        wvCourseDetailInfo.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, i: Int) {
                if (pbWebViewLoading != null) {
                    // The progress value runs from 0 to 100, so the bar's maximum must match for
                    // it to fill.
                    pbWebViewLoading.progress = i
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // If the WebView is not created yet, nothing renders and loaded stays false, so a later call
    // can still render the text.
    fun loadInfo(info: String?) {
        this.info = info
        if (loaded) {
            return
        }

        if (wvCourseDetailInfo != null) {
            loaded = true
            // Negative side margins widen the web view beyond its container
            val params = wvCourseDetailInfo.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = -UiUtil.getDimens(R.dimen.dp_4)
            params.rightMargin = -UiUtil.getDimens(R.dimen.dp_4)
            HtmlUtil.loadHtml(info, wvCourseDetailInfo)
        }
    }
}
