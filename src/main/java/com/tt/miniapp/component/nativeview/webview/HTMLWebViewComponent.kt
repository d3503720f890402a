package com.tt.miniapp.component.nativeview.webview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.BaseNativeComponent
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

/**
 * A web page that the script shows over its page (its web-view element, htmlId), with a thin bar
 * in the script's colour while it loads.
 */
class HTMLWebViewComponent(appContext: MiniAppContext, val htmlId: Int, progressBarColor: String?) :
    BaseNativeComponent(appContext) {
    private val context: Context = appContext.applicationContext

    val webView = WebView(context)

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        visibility = View.GONE
        // a colour that does not parse keeps the bar's own
        progressBarColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?.let { progressTintList = ColorStateList.valueOf(it) }
    }

    init {
        componentName = "html-webview"
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    override fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View = FrameLayout(context).apply {
        addView(webView)
        addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    /** The update handler loads the address that the script names through load. */
    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) = Unit

    fun load(src: String) {
        progressBar.visibility = View.VISIBLE
        webView.loadUrl(src)
    }

    override fun onDestroyNative(options: ComponentOptions?) = webView.destroy()
}
