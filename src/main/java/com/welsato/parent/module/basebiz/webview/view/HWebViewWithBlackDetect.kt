/*
 * Extends HWebView so that both constructors register the view with i.a(), install a
 * BlackDetectCallback and a MemoryEventReporter, and add the view as a bridge method listener.
 * Those two objects write errorReceived and needReport and drive pageLoadingLifeCycle. The
 * navigation, destroy and attach overrides call i.a() before calling super. Pausing the tab
 * schedules a blank-screen check only if a page start has armed needReport.
 */
package com.welsato.parent.module.basebiz.webview.view

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.monitor.webview.i
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.bridge.BridgeMethodListener

class HWebViewWithBlackDetect : HWebView, BridgeMethodListener {


    /**
     * Set by main-frame errors and memory OOMs, and cleared on page start; while true,
     * onPageFinished skips onLoadFinish.
     */
    @JvmField
    var errorReceived = false
    /**
     * Armed by onPageStarted and consumed by reportBlankDetect.
     */
    @JvmField
    var needReport = false
    @JvmField
    var pageLoadingLifeCycle: PageLoadingLifeCycle? = null

    constructor(context: Context) : super(context) {
        i.a().k(this)
        webViewCallback = BlackDetectCallback(this)
        bridgeMethod.addMethod(this)
        // 打点监听器
        memoryEventListener = MemoryEventReporter(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        i.a().k(this)
        webViewCallback = BlackDetectCallback(this)
        bridgeMethod.addMethod(this)
        // 打点监听器
        memoryEventListener = MemoryEventReporter(this)
    }

    fun setPageLoadingLifeCycle(pageLifeCycle: PageLoadingLifeCycle) {
        this.pageLoadingLifeCycle = pageLifeCycle
    }

    override fun loadUrl(url: String?) {
        i.a().d(this, url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        i.a().d(this, url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun reload() {
        i.a().m(this)
        super.reload()
    }

    override fun goBack() {
        i.a().n(this)
        super.goBack()
    }

    override fun destroy() {
        i.a().l(this)
        super.destroy()
    }

    override fun onAttachedToWindow() {
        i.a().o(this)
        super.onAttachedToWindow()
    }

    fun onTabResume() {
    }

    fun onTabPause() {
        // tab切出后，3s后监听白屏
        reportBlankDetect()
    }

    override fun isHomeTab(): Boolean {
        return true
    }

    private fun reportBlankDetect() {
        // tab切出后，3s后监听白屏
        if (!needReport){
           return
        }
        // Cleared before posting, so repeated tab pauses within one page load schedule only one
        // check.
        needReport = false
        // Posted to the main executor, and each check gets its own BlankDetectListener.
        HExecutors.main().postDelayed(Runnable {
            i.a().a(this@HWebViewWithBlackDetect, "report_blank_detect", BlankDetectListener())
        }, 3000)
    }

    companion object
}
