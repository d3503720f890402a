package com.welsato.parent.module.basebiz.webview.view

/** The main page's loading as the web view reports it (HWebView.setPageLoadingLifeCycle). */
interface PageLoadingLifeCycle {
    fun onPageStarted()

    fun onPageFinished()

    /** The main frame failed to load. */
    fun onReceivedError()
}
