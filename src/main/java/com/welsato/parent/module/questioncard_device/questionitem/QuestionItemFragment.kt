/*
 * Shows one question card in a web view that sits inside a bottom-sheet card container, and swaps
 * it for an error view when loading fails. The web view comes from a cached holder; if it reports
 * ready at once the card renders right away, otherwise a 15-second timeout runs until
 * onPageFinished renders it. Rendering posts the controller's template data through the JS bridge,
 * and card events come back through onResult to the controller. Request errors, HTTP errors on the
 * error URL, loss of network and the timeout all set showErrorState and show the error view;
 * tapping it retries. The controller must be set before the view is created, because onCreateView
 * binds it and initViews adds its root view.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerHost

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException

class QuestionItemFragment : BaseFragment(), View.OnClickListener, WebViewClientListener,
  JsBridgeCallback, QuestionItemView {

  override fun onArrayResult(checkKey: String, elements: JSONArray) {
    super.onArrayResult(checkKey, elements)
  }

  override fun onPageLoaded() {
    super.onPageLoaded()
  }

  override fun onPageLoadError() {
    super.onPageLoadError()
  }

  /**
   * The bridge's host is the fragment's activity, which is null while the fragment is detached.
   */
  override fun getHostActivity(): Activity? {
    return getFragmentActivity()
  }

  /**
   * Supplies the root view, template data and heights; once set it is never replaced.
   */
  private var controller: QuestionItemController? = null
  /**
   * True from onCreateView until onDestroyView; notifyHeightChanged checks it because
   * computeHeight calls requireView.
   */
  private var isViewCreated: Boolean = false
  override fun getLayoutId(): Int {
    return R.layout.questioncard_device_fragment_question_item
  }

  private var webViewHolder: HScrollWebViewHolder? = null
  private var errorView: View? = null

  var position: Int = 0

  var cardContainer: CardContainerHost? = null

  private var listener: SearchIndex? = null
  fun getController(): QuestionItemController? {
    return controller
  }

  fun getListener(): SearchIndex? {
    return listener
  }

  fun setListener(listener: SearchIndex) {
    this.listener = listener
  }

  /**
   * The first controller set wins and later calls are ignored, so lifecycle calls always reach the
   * same controller.
   */
  fun setController(controller: QuestionItemController) {
    if (this.controller != null) {
      return
    }
    this.controller = controller
  }

  // the error view while it is shown, otherwise the web view holder
  fun getContentView(): View? {
    return if (errorView?.visibility == View.VISIBLE) errorView else webViewHolder
  }

  fun getFragmentActivity(): FragmentActivity? {
    return this.activity
  }

  override fun initViews(view: View) {
    webViewHolder = view.findViewById(R.id.web_placeholder)
    errorView = view.findViewById(R.id.fl_error)
    initWebView()
    // Reserves the controller's default height below the web view, or 0 when there is no
    // controller or no height.
    webViewHolder?.layoutParams?.let {
      (it as? ViewGroup.MarginLayoutParams)?.bottomMargin = controller?.getDefaultHeight() ?: 0
    }
    // Nothing is added when the controller is not set yet, so the card's native part would be
    // missing.
    controller?.getRootView()?.let {
      requireView().findViewById<QuestionContainerLayout>(R.id.fl_item_container).addView(it)
    }
    // On each non-zero height change, tells the controller whether the card is statically expanded
    // and passes the full and reduced heights; the two branches differ only in that flag.
    requireView().findViewById<QuestionContainerLayout>(R.id.fl_item_container)
      .onSizeChangedListener = { _, height, _, _ ->
        if (height != 0) {
          if (cardContainer?.isCardStaticExpand() == true) {
            controller?.onPageSelectedChanged(
              true,
              computeHeight(true),
              computeHeight(false)
            )
          } else {
            controller?.onPageSelectedChanged(
              false,
              computeHeight(true),
              computeHeight(false)
            )
          }
        }
      }
    errorView?.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    if (view?.id == R.id.fl_error) {
      // When offline the tap is ignored and the error view stays.
      if (NetworkUtils.isNetworkAvailable()) {
        retryLoad()
      }
    }
  }

  override fun fetchData() {

  }

  /**
   * The full-screen height is the container height; otherwise the expanded-minus-collapsed gap is
   * subtracted. For example, container 1800, expanded 1500 and collapsed 600 give 1800 - 900 =
   * 900. Returns 0 when the card container or either height is missing.
   */
  private fun computeHeight(isFullScreen: Boolean): Int {
    val container = requireView().findViewById<QuestionContainerLayout>(R.id.fl_item_container)
    var ret = container.height
    if (!isFullScreen) {
      ret -= ((cardContainer?.getExpandedHeight()
        ?: return 0) - (cardContainer?.getCollapsedHeight() ?: return 0))
    }
    return ret
  }

  private fun isContainerReady(): Boolean? {
    return cardContainer?.isCardStaticExpand()
  }

  /**
   * A true first value in the pair is treated as a page that is already usable, so the card
   * renders (or the error stays) at once. Otherwise the load is tracked and the timeout started.
   */
  private fun initWebView() {
    webViewHolder?.let {
      HLogger.tag("questioncard_device-module").d {
        "QuestionItemFragment initWebView web_placeholder.apply"
      }
      it.setCache(R.id.questioncard_device_webviewholder_cache_id)
      val ret: Pair<Boolean, HWebView> = it.loadWebView()
      val webView: HWebView = ret.second
      // Callbacks are wired before any load so page and bridge events reach this fragment.
      webView.webViewCallback = this
      webView.isShouldFindBottomSheet = false
      webView.bridgeMethod.setCallback(this)
      if (ret.first) {
        if (showErrorState) {
          showError()
        } else {
          loadCard()
        }
      } else {
        QuestionCardTracker.logLoadStart()
        startTimeout()
      }
    }
  }

  /**
   * Renders the card again, using the given event name instead of the default render event.
   */
  override fun sendEvent(event: String) {
    loadCard(event)
  }

  /**
   * Written from the timeout, error callbacks and retry; initViews reads it to decide between
   * error and render on a reused web view.
   */
  @Volatile
  var showErrorState = false
  private fun loadCard(evt: String = "card.render") {
    // Offline: the pending timeout is cancelled so it cannot log a second error, and the error
    // view is shown instead of posting.
    if (!NetworkUtils.isNetworkAvailable()) {
      if (timeoutTimer?.isDisposed == false) {
        timeoutTimer?.dispose()
      }
      showErrorState = true
      showError()
      return
    }
    // Nothing is posted when the web view or the template data is null.
    getWebView()?.also { webView ->
      controller?.getTemplateData()?.let { data ->
        QuestionCardTracker.beginCardRender(webView.hashCode())
        webView.bridgeMethod.postData(H5Page.NewQuestionCard, data, true, evt, true)
      }
    }
  }

  @Throws(JSONException::class)
  override fun onResult(type: String, result: String) {
    controller?.handleCardEvent(type, result)
  }

  /**
   * Lets the card be disabled or enabled, switching between the error view and the content.
   */
  override fun onEnabledChanged(enabled: Boolean) {
    if (enabled) {
      showErrorState = false
      showContent()
    } else {
      showErrorState = true
      showError()
    }
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    QuestionCardTracker.logPageStarted(url ?: "")
  }

  @Volatile
  private var timeoutTimer: Disposable? = null

  /**
   * Disposing any previous timer keeps at most one pending. If neither onPageFinished nor a retry
   * cancels it within 15 seconds, the fragment logs -9100 and shows the error view on the main
   * thread.
   */
  private fun startTimeout() {
    if (timeoutTimer?.isDisposed == false) {
      timeoutTimer?.dispose()
    }
    timeoutTimer = Observable.timer(15, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        showErrorState = true
        QuestionCardTracker.logLoadError("-9100")
        showError()
      }
  }

  /**
   * Set by reportError and cleared only by retryLoad; while it is set, a finished page neither
   * shows content nor renders.
   */
  @Volatile
  private var hasHttpError = false

  /**
   * The timeout is cancelled first, so even a failed page stops the -9100 timer.
   */
  override fun onPageFinished(view: WebView?, url: String?) {
    if (timeoutTimer?.isDisposed == false) {
      timeoutTimer?.dispose()
    }
    if (hasHttpError) {
      return
    }
    showContent()
    loadCard()
    QuestionCardTracker.logPageFinished(url ?: "")
  }

  override fun onReceivedRequestError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?
  ) {
    var errorCode: String? = null
    var errorDesc = ""
    // Below API M the error object is not read, so the code falls back to -9001 with an empty
    // description.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      errorCode = error?.errorCode?.toString()
      errorDesc = error?.description?.toString() ?: ""
    }
    errorCode = errorCode ?: "-9001"
    reportError(errorCode)
    QuestionCardTracker.logResourceError(errorCode, errorDesc)
  }


  override fun onReceivedError(
    view: WebView?,
    errorCode: Int,
    description: String?,
    failingUrl: String?
  ) {
    reportError(errorCode.toString())
    QuestionCardTracker.logNormalError(
      errorCode.toString(),
      description ?: "",
      failingUrl ?: ""
    )
  }

  /**
   * Only a failure of the error URL itself leads to the error state; HTTP errors on other
   * resources are only logged.
   */
  override fun onReceivedHttpError(
    view: WebView,
    request: WebResourceRequest,
    errorResponse: WebResourceResponse
  ) {
    val failingUrl = request.url.toString()
    val errorCode = errorResponse.statusCode
    val description = "ReceivedHttpError: ${errorResponse.reasonPhrase}"
    HLogger.tag("questioncard_device-module").i {
      "onReceivedHttpError, errorCode=$errorCode, description=$description, failingUrl=$failingUrl"
    }
    if (failingUrl == WebViewUrlProvider.getErrorUrl()) {
      onReceivedError(view, errorCode, description, failingUrl)
    }
    QuestionCardTracker.logHttpError(errorCode.toString(), description, failingUrl)
  }

  private fun reportError(errorCode: String) {
    QuestionCardTracker.logLoadError(errorCode)
    hasHttpError = true
    showErrorState = true
    showError()
  }

  /**
   * The timer starts before the reload so it covers the load. If reload returns true, the page is
   * used at once: content shows, the card renders and the timer is cancelled. If it returns false,
   * the timer keeps running until onPageFinished.
   */
  private fun retryLoad() {
    hasHttpError = false
    getWebView()?.also { it ->
      val bridgeMethod = it.bridgeMethod
      bridgeMethod?.let { bridge ->
        startTimeout()
        QuestionCardTracker.beginCardLoad(it.hashCode())
        val ret = bridge.reload(WebViewUrlProvider.getErrorUrl())
        if (ret) {
          showErrorState = false
          showContent()
          loadCard()
          if (timeoutTimer?.isDisposed == false) {
            timeoutTimer?.dispose()
          }
        } else {
          QuestionCardTracker.logLoadStart()
        }
      }
    }
  }

  /**
   * The isAdded guard stops late callbacks, such as the timer, from touching views after the
   * fragment is removed.
   */
  private fun showError() {
    if (!isAdded) {
      return
    }
    controller?.getRootView()?.visibility = View.GONE
    errorView?.visibility = View.VISIBLE
  }

  private fun showContent() {
    if (!isAdded) {
      return
    }
    controller?.getRootView()?.visibility = View.VISIBLE
    errorView?.visibility = View.GONE
  }

  /**
   * Scrolls the holder to a fraction of the web view height; a height of 2000 and offsetJ 0.25
   * give y = 500. Returns false when there is no web view or its height is not positive.
   */
  override fun onDragOffset(offsetJ: Float): Boolean {
    HLogger.tag("questioncard_device-module").d {
      "callWebViewHolerScrollTo ${Thread.currentThread()}"
    }
    webViewHolder?.webView?.let { webView ->
      val offset = webView.height
      if (offset <= 0) return false
      webViewHolder?.scrollTo(
        0,
        (offset * offsetJ).toInt(),
      )
      return true
    }
    return false
  }

  override fun getBottomSheetBehavior(): HBottomSheetBehavior<View>? {
    return cardContainer?.getBehavior()
  }

  override fun getWebView(): HWebView? {
    return webViewHolder?.webView
  }

  /**
   * Offsets from 0 to 1 interpolate from collapsed to expanded; offsets from -1 to 0 scale
   * collapsed down to 0. With expanded 1500, collapsed 600 and padding 50, offset 0.5 gives 1050 -
   * 50 = 1000, and -0.5 gives 300 - 50 = 250.
   */
  fun onSheetOffset(offset: Float, expanded: Int, collapsed: Int, parentPaddingTop: Int) {
    val offsetJ = (if (offset >= 0) {
      (expanded - collapsed) * offset + collapsed
    } else {
      collapsed * (offset + 1)
    }).minus(parentPaddingTop)
    controller?.let {
      val container = view?.findViewById<QuestionContainerLayout>(R.id.fl_item_container)
      it.onScrollProgress(container?.height ?: 0, offsetJ)
    }
  }

  fun isViewCreated(): Boolean {
    return isViewCreated
  }

  /**
   * The controller is unbound and the timer disposed before the holder is released, so no timeout
   * fires into a released web view.
   */
  override fun onDestroyView() {
    isViewCreated = false
    controller?.unbindView()

    if (timeoutTimer?.isDisposed == false) {
      timeoutTimer?.dispose()
    }
    timeoutTimer = null
    webViewHolder?.release()
    super.onDestroyView()
  }

  /**
   * The controller's context follows attach and detach, so it is cleared before the fragment loses
   * its activity.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    controller?.setContext(context)
  }

  override fun onDetach() {
    controller?.clearContext()
    super.onDetach()
  }

  override fun onResume() {
    super.onResume()
    webViewHolder?.shouldMockManualTouchUp = true
    cardContainer?.getBehavior()?.updateScrollingChild()
    controller?.onRelease()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Binds before the base class inflates the layout, so the controller is bound by the time
    // initViews runs.
    controller?.bindView(this)
    isViewCreated = true
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * When focused, both heights are the full-screen height; otherwise the first one is the reduced
   * height.
   */
  fun notifyHeightChanged(isFocus: Boolean) {
    if (isViewCreated) {
      controller?.onFocusChanged(isFocus, computeHeight(isFocus), computeHeight(true))
    }
  }

  companion object {

    /**
     * Sets only the container and position; the caller still has to call setController before the
     * view is created.
     */
    fun create(cardContainer: CardContainerHost, position: Int): QuestionItemFragment {
      val ret = QuestionItemFragment()
      ret.cardContainer = cardContainer
      ret.position = position
      return ret
    }
  }
}
