/*
 * Shows one question card as an H5 page in a WebView and passes its events to a
 * QuestionItemController. A factory sets the container, card index and correct-status flag; the
 * first controller set is bound in onCreateView. initViews then sets up the WebView holder and
 * error view, and loads the controller's template JSON through the JS bridge. Bridge and WebView
 * client callbacks pass messages to the controller and switch between the card view and the error
 * view. onDestroyView releases the holder and puts a freshly obtained pool WebView into its cache
 * for the next display.
 */
package com.welsato.parent.module.questioncard.base.questionitem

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

import androidx.core.view.isVisible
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
import com.welsato.parent.module.basebiz.webview.bridge.loadH5Page
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerHost

import kotlinx.android.synthetic.main.questioncard_fragment_question_item.*

import org.json.JSONArray
import org.json.JSONObject

class QuestionItemFragment : BaseFragment(), JsBridgeCallback, WebViewClientListener, QuestionItemView, View.OnClickListener {
    companion object {
        /**
         * These values are set as plain properties. Only isNewStructUrl is written to the
         * saved-state Bundle.
         */
        fun create(
            cardContainer: CardContainerHost,
            cardIndex: Int,
            correctStatusEnabled: Boolean
        ) = QuestionItemFragment().also {
            it.cardContainer = cardContainer
            it.cardIndex = cardIndex
            it.correctStatusEnabled = correctStatusEnabled
        }
    }

    var correctStatusEnabled = false

    var cardIndex = 0

    private var viewCreated = false

    /**
     * True from onCreateView until onDestroyView.
     */
    val isViewCreated: Boolean get() = viewCreated

    var controller: QuestionItemController<*>? = null
        private set

    // 只保留第一次设置的Controller
    fun setController(controller: QuestionItemController<*>): Unit {
        // Later calls are ignored, including after the view is destroyed, so the controller stays
        // fixed for the fragment's life.
        if(this.controller!=null) return
        this.controller = controller
    }

    private var listener: QuestionItemKey? = null

    fun getListener(): QuestionItemKey? = listener

    override fun setItemKey(itemKey: QuestionItemKey) {
        listener = itemKey
    }

    private var cardContainer: CardContainerHost? = null

    override fun getWebView(): HWebView? = webViewHolder?.webView

    override fun getHostActivity(): Activity? = hostFragmentActivity

    val hostFragmentActivity: FragmentActivity? get() = activity

    override fun getBottomSheet() = cardContainer?.behavior

    /**
     * Returns the error view while it is visible, otherwise the WebView holder, which is null
     * before initViews.
     */
    fun getDisplayedView(): View? {
        if (errorView?.isVisible == true) {
            return errorView
        }

        return webViewHolder
    }

    fun dispatchCardVisibility(isVisible: Boolean) {
        // 视图未创建时不分发
        if (!viewCreated) {
            return
        }
        // The height comes from computeContainerHeight, so the controller gets the full or the
        // collapsed height to match the visibility.
        controller?.onStateChanged(isVisible, computeContainerHeight(isVisible))
    }

    /**
     * When collapsed, the part of the sheet hidden below the peek is subtracted. Example: height
     * 800, max 1000, peek 400 gives 800 - 600 = 200. With no container host, the collapsed result
     * is 0.
     */
    private fun computeContainerHeight(expanded: Boolean): Int {
        val container: View = fl_item_container
        var height: Int = container.height
        if (!expanded) {
            val containerHost = cardContainer ?: return 0
            val hiddenHeight: Int = containerHost.getMaxHeight() - containerHost.getPeekHeight()
            height -= hiddenHeight
        }
        return height
    }

    fun onContainerScrolled(slideOffset: Float, maxHeight: Int, peekHeight: Int) {
        val containerHost: QuestionContainerLayout? = fl_item_container
        if(containerHost!=null){
            val availableHeight: Int = containerHost.height
            // Above the peek, the offset scales the range between peek and max; below it, the
            // offset scales the peek height.
            var translationY: Float = if (slideOffset >= 0) ((maxHeight - peekHeight).toFloat()) else peekHeight.toFloat()
            translationY = translationY * slideOffset + peekHeight
            // Shifts the value by the part of maxHeight the container does not fill. Example: max
            // 1000, peek 400, available 900, offset 0.5 gives 600*0.5+400-100 = 600; offset -0.5
            // gives 400*-0.5+400-100 = 100.
            translationY -= maxHeight - availableHeight
            controller?.onPageScrolled(availableHeight, translationY)
        }
    }

    private var webViewHolder: HScrollWebViewHolder? = null

    private fun readContainerFlag(): Boolean? {
        return cardContainer?.isCardStaticExpand()
    }

    private fun initWebView(holder: HScrollWebViewHolder) {
        // 缓存池的id标识
        holder.setCache(R.id.questioncard_webviewholder_cache_id)

        val view: HWebView = holder.loadWebViewIfNotExist()

        // Callbacks are attached before onWebViewReady and reloadContent, so events raised by the
        // first load reach this fragment.
        view.webViewCallback = this

        view.isShouldFindBottomSheet = false

        view.bridgeMethod.setJsBridgeCallback(this)

        controller?.onWebViewReady(view)

        reloadContent()
    }

    override fun refreshContent() {
        reloadContent()
    }

    private fun reloadContent() {
        loadWebViewContent(false)
    }

    override fun onResult(type: String, result: String) {
        if(controller != null){
            // Messages that arrive while no controller is set are dropped.
            controller!!.onMessage(type, result)
        }
    }

    override fun onEnabledChanged(result: Boolean) {
        // true means the page has rendered: render timing ends, keyed by the WebView's hashCode,
        // and the card is shown. false switches to the error view.
        if (result) {
            val webView = getWebView()
            if (webView != null) {
                val id = webView.hashCode()
                QuestionCardTracker.endCardRender(id)
                QuestionCardTracker.endFirstFrame()
            }

            hideErrorView()
        } else {
            showErrorView()
        }
    }

    override fun onArrayResult(key: String, result: JSONArray) {
        if (controller != null) {
            controller!!.onElementsChecked(key, result)
        }
    }

    override fun onPageLoaded() {
        val webView = getWebView()
        if (webView != null) {
            val id = webView.hashCode()
            // loadWebViewContent already began render timing when loadH5Page returned true, so it
            // is begun here only in the other case.
            if (!loadComplete) {
                QuestionCardTracker.beginCardRender(id)
            }
            QuestionCardTracker.endCardLoad(id)
        }

        controller?.onShow()
    }

    override fun onPageLoadError() {
        val webView = getWebView()
        if (webView != null) {
            // Only logs; the error view is not shown for this callback.
            QuestionCardTracker.logLoadError("-9100")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        QuestionCardTracker.logPageStarted(url ?: "")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        QuestionCardTracker.logPageFinished(url ?: "")
    }

    override fun onReceivedRequestError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        var errorCode: String? = null
        var description = ""
        // Below API M, errorCode stays null and description stays empty, so "-9001" is used for
        // both the error view and the log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            errorCode = error?.errorCode?.toString()
            description = error?.description?.toString() ?: ""
        }

        showLoadError(errorCode ?: "-9001")
        QuestionCardTracker.logResourceError(errorCode ?: "-9001", description)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        showLoadError(errorCode.toString())

        QuestionCardTracker.logNormalError(
            errorCode.toString(),
            description ?: "",
            failingUrl ?: ""
        )
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        val failedUrl = request.url.toString()
        val statusCode = errorResponse.statusCode
        val msg = "ReceivedHttpError: " + errorResponse.reasonPhrase

        HLogger.tag("questioncard-module").i{
            "onReceivedHttpError, errorCode=$statusCode, description=$msg, failingUrl=$failedUrl"
        }

        // 模板页面本身加载失败时按加载错误处理
        if(failedUrl==WebViewUrlProvider.getOfflineUrl() || failedUrl==WebViewUrlProvider.getFallbackUrl()){
            onReceivedError(view,statusCode,msg,failedUrl)
        }

        QuestionCardTracker.logHttpError(statusCode.toString(), msg, failedUrl)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_error -> {
                // 重试
                if (NetworkUtils.isNetworkAvailable()) {
                    retryLoad()
                }
            }
        }
    }

    private var loadComplete = false

    private var errorView: View? = null

    override fun initViews(view: View) {
        errorView = view.findViewById<View>(R.id.fl_error).also {
            it.setOnClickListener(this)
        }

        val holder = view.findViewById<HScrollWebViewHolder>(R.id.web_placeholder).also {
            // The holder is configured before initWebView, which loads the WebView and starts the
            // content load.
            it.newStructQuestionCardUrl = isNewStructUrl
            it.destroyWebViewOnRemove = true

            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Adds space below the WebView equal to the controller's extra height, or 0
                // without a controller.
                bottomMargin = controller?.getExtraHeight() ?: 0
            }
        }
        webViewHolder = holder
        initWebView(holder)

        // The controller's root view is the view that showErrorView and hideErrorView toggle
        // against errorView.
        controller?.getRootView()?.let {
            fl_item_container.addView(it)
        }

        val flItemContainer = fl_item_container

        // Zero heights are skipped. The controller gets the static-expand flag plus the expanded
        // and collapsed heights.
        flItemContainer.onSizeChangedListener = { _, h, _, _ ->
            if (h != 0) {
                // 高度变化时通知Controller
                controller?.onSelectionChanged(
                    readContainerFlag() == true,
                    this.computeContainerHeight(true),
                    this.computeContainerHeight(false)
                )
            }
        }
    }

    override fun fetchData() {

    }

    /**
     * Chooses the fallback URL (true) or the offline URL (false) as the template page, and is kept
     * across recreation through the saved-state Bundle.
     */
    private var isNewStructUrl = false

    fun setNewStructUrl(value: Boolean) {
        this.isNewStructUrl = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default false stays when the key is absent.
        if(savedInstanceState != null && savedInstanceState.containsKey("is_new_struct_questioncard_url")){
            isNewStructUrl = savedInstanceState.getBoolean("is_new_struct_questioncard_url")
        }
    }

    override fun onSaveInstanceState(outState: Bundle){
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_new_struct_questioncard_url",isNewStructUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The controller is bound and configured before the layout is inflated, so it is ready
        // when the view setup needs it.
        controller?.bindView(this)
        controller?.setCorrectStatusEnabled(correctStatusEnabled)
        viewCreated = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.questioncard_fragment_question_item
    }

    private fun loadWebViewContent(retry: Boolean) {
        // 无网络时直接展示错误页
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorView()
            return
        }

        // A missing WebView or template data returns early and leaves the error view as it is.
        val webView = getWebView() ?: return
        val templateJson: JSONObject = controller?.getTemplateData() ?: return

        // Parses a copy from the string, so adding correctStatus never changes the controller's
        // template object.
        val json = JSONObject(templateJson.toString()).apply {
            if (correctStatusEnabled) {
                putDefaultCorrectStatus(this)
            }
        }
        HLogger.tag("questioncard-module").d{"QuestionItemFragment initWebView, card.debugIndex:${cardIndex + 1}, webview-${this.hashCode()}, loadComplete:${webView.bridgeMethod.isLoadComplete()}"}

        // Kept so onPageLoaded knows whether render timing has already begun.
        loadComplete = webView.bridgeMethod.loadH5Page(
            H5Page.NewQuestionCard,
            json,
            true
        )

        // If loadH5Page did not complete, only a retry reloads the template page. A first load
        // goes no further here.
        if (loadComplete) {
            QuestionCardTracker.beginCardRender(webView.hashCode())
        } else if (retry) {
            // 重试时重新加载模板页面
            val fallbackUrl =
                if (isNewStructUrl) WebViewUrlProvider.getFallbackUrl() else WebViewUrlProvider.getOfflineUrl()

            QuestionCardTracker.logLoadStart()

            webView.bridgeMethod.loadUrl(fallbackUrl)
        }

        // Reached on every path that got past the early returns, even when nothing was loaded yet.
        hideErrorView()
    }


    private fun showLoadError(errorCode: String) {
        QuestionCardTracker.logLoadError(errorCode)
        showErrorView()
    }

    private fun putDefaultCorrectStatus(templateJson: JSONObject) {
        // Does nothing when the template has no extraData object.
        templateJson.optJSONObject("extraData")?.put("correctStatus", 0)
    }

    private fun retryLoad() {
        this.loadWebViewContent(true)
    }

    private fun showErrorView() {
        // Returns early when the fragment is not added, so neither view is touched.
        if (!this.isAdded) {
            return
        }
        controller?.getRootView()?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        if (!this.isAdded) {
            return
        }
        controller?.getRootView()?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The holder is released, the view flag cleared and the controller unbound before the
        // replacement WebView is preloaded and super runs.
        webViewHolder?.release()
        viewCreated = false
        controller?.unbindView()
        preloadWebView()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        controller?.attachContext(context)
    }

    override fun onDetach() {
        controller?.detachContext()
        super.onDetach()
    }

    // 为下一次展示预加载WebView
    private fun preloadWebView() {
        val activity: FragmentActivity = activity ?: return
        val cache = webViewHolder?.webViewCache ?: return
        val webViewUrl =
            if (isNewStructUrl) WebViewUrlProvider.getFallbackUrl() else WebViewUrlProvider.getOfflineUrl()

        QuestionCardTracker.logLoadStart()

        val webView = WebViewPool.getInstance().obtainWebView(webViewUrl, activity)

        HLogger.tag("questioncard-module").d("QuestionItemFragment preloadWebView, card.debugIndex:${cardIndex + 1}, webview-${webView.hashCode()}")

        cache.release(webView)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set again on every resume, before the bottom sheet refreshes its scrolling
        // child and the controller is told.
        webViewHolder?.shouldMockManualTouchUp = true

        cardContainer?.behavior?.updateScrollingChild()

        controller?.onHostResume()
    }
}
