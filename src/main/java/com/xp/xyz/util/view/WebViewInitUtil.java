/*
 * Sets up a WebView for an activity: JavaScript is on; file, content and geolocation access are
 * off; there is no cache; and it uses a wide viewport with pinch zoom but no zoom buttons. Three
 * named JavaScript interfaces are removed. Two inner clients then follow loading: they hide the
 * activity's loading view, drive an optional ProgressBar, pass non-empty page titles to an
 * optional callback and swap in a bundled error page on load errors. The setters return this for
 * chaining and only store fields the clients read when each callback fires, so they work before or
 * after initWebview.
 */
package com.xp.xyz.util.view;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseview.BaseActivity;

public class WebViewInitUtil {

    /**
     * May be null; the clients check it before hiding the loading view.
     */
    private final BaseActivity activity;
    /**
     * Optional; when it is null, only the activity's loading view reacts to progress.
     */
    private ProgressBar progressBar;

    /**
     * Optional; it receives only non-empty titles.
     */
    private OnTitleResultCallback onTitleResultCallback;

    public WebViewInitUtil(BaseActivity activity) {
        this.activity = activity;
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false); //禁止访问文件数据
        //阻止file域被JavaScript访问，设置从一个file域的URL中是否可以访问内容到另一个file的域中。来判定是否能进行跨域请求。
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        //阻止file域的JavaScript访问任意来源
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 是否允许JS弹出窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // 此设置用来确定是否支持<Meta>的view port tag,为true会影响缩放（viewport）
        webView.getSettings().setUseWideViewPort(true);
        // Zoom stays available through pinch gestures, while setDisplayZoomControls(false) below
        // hides the on-screen buttons.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setGeolocationEnabled(false); // 禁用地理位置
        //对Content Provider的访问属性
        webView.getSettings().setAllowContentAccess(false);
        //文字缩放比例
        webView.getSettings().setTextZoom(300);
        //调整内容到适合webView的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //启用内置缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // 设置自适应屏幕，图片处于屏幕内 两者合用
        webView.getSettings().setLoadWithOverviewMode(true);
        //是否自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        //禁用加载页面时webview默认弹出软键盘
        webView.getSettings().setNeedInitialFocus(false);
        // 默认编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Each initWebview call creates new client instances, and they all read this object's
        // activity, progressBar and callback fields.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new BankWebChromeClient());
        //移除系统注入的JavaScript接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public WebViewInitUtil setOnTitleResultCallback(OnTitleResultCallback onTitleResultCallback) {
        this.onTitleResultCallback = onTitleResultCallback;
        return this;
    }

    public WebViewInitUtil setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    /**
     * Each JS dialog and timeout hook just returns the default WebChromeClient behaviour; only the
     * progress and title hooks add logic.
     */
    class BankWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsTimeout() {
            return super.onJsTimeout();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hiding the loading view is skipped once the activity is finishing.
            if (newProgress == 100) {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideLoadingView();
                }
            }
            // The bar is hidden at 100 but never shown again here, so a later load leaves it
            // hidden.
            if (progressBar != null) {
                //设置进度条显示的值，newProgress的范围是0-100
                progressBar.setProgress(newProgress);
                //在进度条加载完成后隐藏它
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty or null titles are dropped, so the callback never sees them.
            if (onTitleResultCallback != null && !TextUtils.isEmpty(title)) {
                onTitleResultCallback.onTitleResult(title);
            }
            Logs.i("onReceivedTitle == " + title);
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The loading view is hidden here as well as at 100 percent progress, so whichever
            // comes first hides it.
            super.onPageFinished(view, url);
            if (activity != null && !activity.isFinishing()) {
                activity.hideLoadingView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logs.i("errorCode = " + errorCode + " description = " + description + " failingUrl = " + failingUrl);
            // The bundled asset page replaces the failing page in the same WebView, after the
            // error details are logged.
            view.loadUrl("file:///android_asset/html_error_page.html");
        }

        @Override
        @SuppressLint("NewApi")
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书无效时取消加载
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView, and returning true stops the system from
            // handing the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Receives non-empty page titles from onReceivedTitle.
     */
    public interface OnTitleResultCallback {
        void onTitleResult(String title);
    }

}
