/*
 * Hosts a WebView page inside a fragment: initViews wires the Chrome and bridge callbacks, loads
 * the URL from the "extra_content_url" argument and starts a 20-second timeout, while page
 * lifecycle events toggle the loading view and the retry error state. The timeout disposable is
 * shared state: onPageFinished and onDestroyView dispose it, and each new load disposes the old
 * one before replacing it, so an earlier timer never fires after a reload. Resume and pause are
 * forwarded to page scripts as bridge events. A file chooser request stores the WebView's callback
 * until onActivityResult delivers the parsed result, and only one request can be pending at a
 * time. When the page reports it has loaded, the time tracked since loadWebUrl is logged together
 * with the URL stripped of its query.
 */
package com.welsato.parent.module.basebiz.webview.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.webview.WebViewHelper
import com.welsato.parent.module.basebiz.webview.bridge.BridgeCallback
import com.welsato.parent.module.basebiz.webview.callback.WebChromeCallback
import com.welsato.parent.module.basebiz.webview.view.PageLoadingLifeCycle
import com.welsato.parent.module.store.sp.SpSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.basebiz_fragment_base_webview.*
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/**
 * 基于Fragment的WebView通用功能基类
 */
open class HBaseWebFragment : BaseParentFragment(),
  WebChromeCallback,
  BridgeCallback {

  companion object {
    /**
     * Request code that onActivityResult matches to send a picker result back to the stored file
     * path callback.
     */
    const val FILE_CHOOSER_RESULT_CODE = 10001
  }

  /**
   * Pending load timeout. It is disposed when the page finishes, when a new load starts, or when
   * the view is destroyed.
   */
  private var loadTimeoutDisposable: Disposable? = null
  /**
   * WebView callback waiting for a file chooser result. A non-null value means a request is in
   * progress, and further requests are refused.
   */
  private var filePathCallback: ValueCallback<Array<Uri>>? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      arguments
    }
  }

  override fun initViews(view: View) {
    super.initViews(view)
    initWebView()
    loadWebUrl()
    //注册ContextMenu
    registerForContextMenu(hwv_main_page)
    // Each page start shows the content again and turns the spinner on. Finishing cancels the
    // timeout, and an error hides the spinner and shows the retry state. The context check skips
    // all of this once the fragment has no context.
    hwv_main_page
      .setPageLoadingLifeCycle(object : PageLoadingLifeCycle {
        override fun onPageStarted() {
          context?.let {
            HLogger.tag("HBaseWebFragment").i("WebView onPageStarted")
            showRetryContent()
            initLoadingView(true)
          }
        }

        override fun onPageFinished() {
          context?.let {
            HLogger.tag("HBaseWebFragment").i("WebView onPageFinished")
            loadTimeoutDisposable?.dispose()
            initLoadingView(false)
          }
        }

        override fun onReceivedError() {
          context?.let {
            initLoadingView(false)
            HLogger.tag("HBaseWebFragment").e("WebView onReceivedError")
            showRetryError("")
          }
        }
      })
  }

  override fun obtainLoadTargetView(): View {
    return fl_container
  }

  /**
   * Retry reloads the argument URL, which also restarts the 20-second timeout.
   */
  override fun onReload() {
    loadWebUrl()
  }

  override fun onResume() {
    super.onResume()
    // Lets page scripts react to the page becoming visible. The matching "view.pause" event is
    // sent from onPause.
    JsbridgeEventHelper.sendEvent(
      "view.resume",
      null,
      hwv_main_page
    )
  }

  override fun onPause() {
    super.onPause()
    JsbridgeEventHelper.sendEvent(
      "view.pause",
      null,
      hwv_main_page
    )
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  /**
   * 初始化WebView相关配置
   */
  private fun initWebView() {
    hwv_main_page.setChromeCallback(this)
    hwv_main_page.bridgeMethod.addCallback(this)
    hwv_main_page.isVerticalScrollBarEnabled = false
    // WebViewHelper is bound only when the activity's content root is a FrameLayout.
    activity?.let { activity ->
      (activity.findViewById<View>(android.R.id.content) as? FrameLayout)?.let {
        WebViewHelper.bind(activity)
      }
    }
  }

  private fun loadWebUrl() {
    arguments?.getString("extra_content_url")?.let {
      HLogger.tag("HBaseWebFragment").i { "HWebViewActivity.loadWebUrl: $it" }
      TimeTracker.startTrack("web_url_loaded")
      hwv_main_page.loadUrl(it)
      subscribeLoadTimeout()
    }
  }

  private fun subscribeLoadTimeout() {
    loadTimeoutDisposable?.dispose()
    // If nothing disposes this within 20 seconds, the load is treated as failed: on the main
    // thread the spinner is hidden and the retry error is shown. Errors from the timer are
    // ignored.
    loadTimeoutDisposable = Observable.timer(20, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer<Long> {
        initLoadingView(false)
        showRetryError("")
      }, Consumer<Throwable> { })
  }

  private fun initLoadingView(isVisible: Boolean) {
    // Skips view updates while the fragment is detached or being removed. It also does nothing
    // when the loading view setting is off.
    if (!isDetached && !isRemoving) {
      if (!SpSettings.isLoadingViewEnabled()) {
        return
      }
      if (
        ll_page_loading != null
        && sdv_loading_view != null
      ) {
        if (isVisible) {
          // Passing the old controller lets Fresco reuse it for the animated drawable. Visibility
          // is written only when it actually changes.
          sdv_loading_view.controller =
            Fresco.newDraweeControllerBuilder()
              .setOldController(sdv_loading_view.controller)
              .setUri(UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
              .setAutoPlayAnimations(true)
              .build()
          ll_page_loading.also {
            if (it.visibility != View.VISIBLE) {
              it.visibility = View.VISIBLE
            }
          }

        } else {
          ll_page_loading.also {
            if (it.visibility != View.GONE) {
              it.visibility = View.GONE
            }
          }
        }
      }
    }
  }

  override fun onPageRendered(success: Boolean) {
  }

  override fun getLayoutId(): Int {
    return R.layout.basebiz_fragment_base_webview
  }

  override fun getNavigationBarTitle(): String {
    return arguments?.getString("title") ?: ""
  }

  override fun onReceivedTitle(title: String?) {
    if (getNavigationBarTitle().isBlank()) {
      if (!title.isNullOrBlank() && !title.startsWith("http")) {
        toolbar?.setToolbarTitle(title)
      }
    }
  }

  override fun onJsAlert(message: String?) {
    showToast(message)
  }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri>>?,
    fileChooserParams: WebChromeClient.FileChooserParams?
  ): Boolean {
    // Returning false reports that this callback will not be invoked, so the second request gets
    // no result.
    if (this.filePathCallback != null) {
      return false
    }

    this.filePathCallback = filePathCallback

    fileChooserParams?.createIntent()?.let { intent ->
      return try {
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
        true
      } catch (e: Exception) {
        // If the chooser cannot be launched, the callback is cleared so that later requests are
        // not blocked.
        this.filePathCallback = null
        false
      }
    }

    // Without params there is no intent to launch, so the stored callback is released.
    this.filePathCallback = null
    return false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == FILE_CHOOSER_RESULT_CODE) {
      // parseResult yields null when the user cancels. The callback is cleared afterwards so the
      // next chooser can open.
      filePathCallback?.onReceiveValue(
        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
      )
      filePathCallback = null
    }
  }

  override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
    HLogger.tag("HBaseWebFragment").i { "HWebViewActivity.onShowCustomView: $view" }
  }

  override fun onHideCustomView() {
    HLogger.tag("HBaseWebFragment").i { "HWebViewActivity.onHideCustomView" }
  }

  override fun onCallAppLoaded() {
    //加载完成上报耗时
    val duration = TimeTracker.endTrack("web_url_loaded")
    // Drops the query before logging, so "a.html?x=1" is logged as "a.html".
    val url =
      Uri.parse(hwv_main_page.originalUrl).buildUpon()
        .clearQuery().build().toString()
    log(
      "web_url_loaded",
      null,
      "url" to url,
      "load_time" to duration
    )
  }

  override fun onCallNative(type: String, data: String?) {

  }

  override fun onAppLoadTimeout() {
    super.onAppLoadTimeout()
  }

  override fun onCardRegisterElements(checkKey: String, elements: JSONArray) {
    super.onCardRegisterElements(checkKey, elements)
  }

  override fun onDestroyView() {
    // Disposed before the view is torn down, so the timer cannot update views that are being
    // released.
    loadTimeoutDisposable?.dispose()
    super.onDestroyView()
  }
}
