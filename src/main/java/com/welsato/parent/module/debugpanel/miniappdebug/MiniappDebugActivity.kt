/*
 * Hosts a WebView with JavaScript enabled that either hands miniapp links to IMiniappService or
 * shows a web page. After onCreate wires up the wrapped MiniappWebViewClient, loadUrlFromIntent
 * picks what to open from the intent: an accepted url extra, a miniapp data URI, or the fixed
 * app-list page.
 */
package com.welsato.parent.module.debugpanel.miniappdebug

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.webview.helper.WebViewHelper

/**
 * 这个页面用来debug 小程序，从sslocal://microapp，或者sslocal://microgame schema 跳转过来,
 * 当然，这个页面也可以退化成为webview
 * */
class MiniappDebugActivity : BaseParentActivity() {
  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  lateinit var mWebView: WebView

  @SuppressLint("NewApi")
  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this,
        changeQuickRedirect, false, 5549).isSupported) {
      return
    }
    super.onCreate(savedInstanceState)
    mWebView = findViewById(R.id.adu)
    mWebView.settings.javaScriptEnabled = true
    WebView.setWebContentsDebuggingEnabled(true)
    mWebView.webViewClient = WebViewHelper.wrapClient(MiniappWebViewClient())
    mWebView.webChromeClient = WebChromeClient()
    // This runs last because every loading path uses mWebView, which must already have its clients
    // set.
    loadUrlFromIntent()
  }

  private fun loadUrlFromIntent() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5550).isSupported) {
      return
    }

    // This is called before the intent is examined, so it runs on every path, including the
    // fallback page.
    ClaymoreServiceLoader.loadFirst(IMiniappService::class.java).preloadEmptyProcess()
    intent?.apply {
      // A non-null url extra makes this block yield the string, so the run branch is skipped. A
      // url that fails the scheme, user-info or host check falls through to the default page, for
      // example an http link to the accepted host.
      getStringExtra("url")?.apply {
        // 从扫描结果打开
        val scanned = Uri.parse(this)
        if (scanned.scheme.equals("https", ignoreCase = true)
          && scanned.userInfo == null
          && scanned.host.equals("t.qrcode.example", ignoreCase = true)) {
          mWebView.loadUrl(this)
          return
        }
      } ?: run {
        // 从schema打开
        val uri = intent.data
        val host = uri?.host
        val url = uri?.toString()
        if (host == "microapp" || host == "microgame") {
          val service = ClaymoreServiceLoader.loadFirst(IMiniappService::class.java)
          // host can only equal these values when uri is non-null, so the assertion holds here.
          service.startMiniappActivity(uri!!)
          finish()
          return
        }
      }
    }
    // 其余情况加载通用地址
    mWebView.loadUrl("https://developer.miniapp.example/allapplist?channel=local_test&device_id=DEVICE_ID")
  }

  override fun getLayoutId(): Int {
    return R.layout.bt
  }

  class MiniappWebViewClient : WebViewClient() {
    companion object {
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
      val proxyResult = PatchProxy.proxy(arrayOf<Any?>(view, url), this, changeQuickRedirect, false, 5553)
      if (proxyResult.isSupported) {
        return proxyResult.result as Boolean
      }
      val uri = Uri.parse(url)
      // Returning true stops the WebView from loading the URL. Miniapp hosts return the service's
      // result, domReady is always swallowed, and other hosts get the default handling.
      return when (uri.host) {
        "microapp",
        "microgame" -> ClaymoreServiceLoader.loadFirst(IMiniappService::class.java).startMiniappActivity(uri)
        "domReady" -> true
        else -> super.shouldOverrideUrlLoading(view, url)
      }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
      return WebViewHelper.handleRenderProcessGone(view, detail)
    }

  }
}
