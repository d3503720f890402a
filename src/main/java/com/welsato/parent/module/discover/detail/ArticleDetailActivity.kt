/*
 * Shows one article inside a webview taken from the TemplateManager snapshot for "h_feed_detail",
 * and fills the page by sending "view.render" bridge events that carry the article as JSON. The
 * article arrives either as a serialized intent extra or is fetched by group id through the
 * presenter, which calls back showArticleInfo and showRelatedArticles. The rendered flag lets the
 * base article render only once, while the related list is sent again together with the article. A
 * tap on a related item comes back through onCallNative, opens a new detail screen and leaves this
 * one without handing the webview back. Otherwise onDestroy releases the webview and sends
 * "view.quit". Load failures from the webview or the presenter switch to error states that hide
 * the bottom bar and the share menu.
 */
package com.welsato.parent.module.discover.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.bytewebview.template.TemplateManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.common.base.AppInfos
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.NetworkUtils
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_feed.proto.Model_Feed.ArticleInfo
import com.welsato.h.model_feed.proto.Model_Feed.FeedCell
import com.welsato.android.h.parent.R
import com.welsato.module.share.ActionChannelType
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewInitializer
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.bridge.BridgeCallback
import com.welsato.parent.module.basebiz.webview.bridge.BridgeMessage
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.callback.WebChromeListener
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.basebiz.widget.LongClickCopyListener
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.discover.feed.source.PreloadFeedSource
import com.ss.android.common.applog.AppLog
import io.reactivex.disposables.Disposable
import java.io.Serializable
import kotlinx.android.synthetic.main.discover_activity_article_detail.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * 文章详情
 */
class ArticleDetailActivity : BaseMVPParentActivity<ArticleDetailView, ArticleDetailPresenter>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, WebChromeListener, WebViewClientListener,
    JsBridgeCallback, BridgeCallback, ArticleDetailView {

    /**
     * 是否销毁
     */
    var destroyed = false

    /**
     * 标记时，是否释放webview
     */
    private var releaseOnQuit = true

    /**
     * 文章信息
     */
    private var articleInfo: ArticleInfo? = null

    /**
     * 文章id
     */
    private var groupId: Long? = null

    /**
     * 相关推荐
     */
    private var relatedCells: List<FeedCell>? = null

    private var disposable: Disposable? = null

    /**
     * JS webView
     */
    private lateinit var hWebView: HWebView

    /**
     * 是否已经渲染
     */
    private var rendered = false

    /**
     * 是否已展示错误状态
     */
    private var errorShown = false

    /**
     * fl_content is both the view handed to the base class for load status and the parent that
     * initWebView adds the webview to.
     */
    override fun obtainLoadTargetView(): View {
        return fl_content
    }

    override fun getNavigationBarTitle(): String {
        return AppInfos.getAppLabel(this)
    }

    override fun onCreatePresenter(): ArticleDetailPresenter {
        return ArticleDetailPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.discover_activity_article_detail
    }

    /**
     * The PageInfo is created only once, and the referral params from fromPageInfo are copied only
     * at that point.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("article_detail")
            fromPageInfo?.extras?.let { logParams ->
                curPageInfo!!
                    .addParams("log_pb", logParams.getString("log_pb"))
                    .addParams("impr_from", logParams.getString("impr_from"))
                    .addParams(
                        "group_type",
                        logParams.getInt("group_type")
                    )
                    .addParams("recommend_type", logParams.getString("recommend_type"))
            }
        }
        // group_id and author_id are added on every call, not only at creation. So once
        // showArticleInfo has set articleInfo, the next call (for example through refreshPageInfo)
        // carries them.
        articleInfo?.let { info ->
            curPageInfo!!
                .addParams("group_id", info.groupId)
                .addParams("author_id", info.author.userId.toString())

        }
        return curPageInfo
    }

    override fun enterEventName(): String {
        return "enter_detail"
    }

    override fun isEnterEventAutoSend(): Boolean {
        return false
    }

    override fun stayEventName(): String {
        return "stay_detail"
    }

    override fun initData() {
        super.initData()
        // The as? cast gives null when the extra is missing or of another type, and then the
        // article must be fetched by id.
        articleInfo = intent.getSerializableExtra("extra_article") as? ArticleInfo
        val id = intent.getLongExtra("extra_group_id", 0)
        // A group id of 0 counts as absent, so groupId stays null and fetchData falls back to
        // articleInfo's id.
        if (id != 0L) {
            groupId = id
        }
        WebViewInitializer.init2(
            this@ArticleDetailActivity.application,
            AppLog.getServerDeviceId()
        )
    }

    override fun fetchData() {
        super.fetchData()
        HLogger.tag("module-discover").i { "ArticleDetailActivity fetchData this:$this" }
        (groupId ?: articleInfo?.groupId)?.let { id ->
            presenter.loadArticleInfo(id)
            presenter.fetchRelatedArticle(id)
        }
    }

    override fun initViews() {
        super.initViews()
        // initWebView must run before anything touches the lateinit hWebView, including renderPage
        // and onDestroy.
        initToolbar()
        initWebView()
        bindClickListeners()
        initLoadStatus()

        // This debug overlay appears only on debug-enabled channels with the feed-info panel
        // switched on. It is added after the webview, so the FrameLayout draws it on top.
        if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext())) {
            if (DebugPanelSharedPs.isFeedInfoShow) {
                val textView = TextView(this)
                textView.text = "Group Id: ${groupId ?: articleInfo?.groupId}\n "
                textView.textSize = 15f
                textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.black_transparent_40))
                textView.setTextColor(Color.WHITE)
                textView.setOnLongClickListener(LongClickCopyListener())
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                fl_content.addView(textView, layoutParams)
            }
        }
    }

    /**
     * Once these listeners are attached, any change to isChecked reaches onCheckedChanged,
     * including the changes made in showArticleInfo.
     */
    override fun attachLikeAndCollectListeners() {
        cb_thumbs_up.setOnCheckedChangeListener(this)
        cb_collection.setOnCheckedChangeListener(this)
    }

    /**
     * The guard makes repeat calls from onResume and showArticleInfo no-ops, whichever of them
     * runs first. The flag is set only after the render event has been sent.
     */
    fun renderArticle(articleInfo: ArticleInfo) {
        if (rendered) return
        HLogger.tag("module-discover").i { "ArticleDetailActivity renderArticle" }
        val bridgeMessage = BridgeMessage(H5Page.Article)
        // The article is converted to JSON with Gson and wrapped in a BridgeMessage for the
        // Article page type.
        bridgeMessage.setData(JSONObject(GsonUtils.toJson(articleInfo)))
        renderPage(bridgeMessage)
        rendered = true
    }

    override fun showArticleInfo(articleInfo: ArticleInfo) {
        val view = findViewById<View>(android.R.id.content)
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity onLoadArticleInfoSuccess " +
                    "isFinish:$isFinishing isDestroy:$destroyed " +
                    "content:$view " +
                    "ll_container:$ll_container " +
                    "ll_bottom_bar:$ll_bottom_bar " +
                    "cb_thumbs_up:$cb_thumbs_up"
        }
        // These lookups and the log above them only record whether the views exist at callback
        // time. Nothing below uses these locals.
        val containerLinearLayout = findViewById<LinearLayout>(R.id.ll_container)
        val bottomBarConstraintLayout = findViewById<ConstraintLayout>(R.id.ll_bottom_bar)
        val thumbsUpCheckBox = findViewById<CheckBox>(R.id.cb_thumbs_up)
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity onLoadArticleInfoSuccess " +
                    "isFinish:$isFinishing isDestroy:$destroyed " +
                    "containerLinearLayout:$containerLinearLayout " +
                    "bottomBarConstraintLayout:$bottomBarConstraintLayout " +
                    "thumbsUpCheckBox:$thumbsUpCheckBox"
        }
        // The article is stored before rendering and before refreshPageInfo so that getPageInfo
        // can add group_id and author_id.
        this.articleInfo = articleInfo
        renderArticle(articleInfo)
        // 赞
        cb_thumbs_up.isChecked = articleInfo.relation.isLike
        // 收藏
        cb_collection.isChecked = ArticleFlagStore.getFlag(articleInfo.groupId.toString())
        // 刷新页面信息
        pageTrackManager.refreshPageInfo()
    }

    /**
     * This path is not guarded by rendered. The whole article JSON is sent again with a "related"
     * array attached.
     */
    override fun showRelatedArticles(cells: MutableList<FeedCell>) {
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity renderRelatedArticle, ${TimeTracker.endTrack(
                "module-discover"
            )}"
        }
        relatedCells = cells
        val bridgeMessage = BridgeMessage(H5Page.Article)
        val relatedJSONObject = JSONObject(GsonUtils.toJson(articleInfo))
        // cells 里 groupId类型和文章类型不一样
        val cellsJSONArray = JSONArray(GsonUtils.toJson(cells))
        // Each cell's groupCell.groupId is replaced by its string form, for example
        // 7012345678901234567 becomes "7012345678901234567". org.json's getJSONObject throws if a
        // cell has no groupCell.
        for (i in 0 until cellsJSONArray.length()) {
            val jsonObjectGroupCellItem = cellsJSONArray.getJSONObject(i)
            val groupCell = jsonObjectGroupCellItem.getJSONObject("groupCell")
            groupCell.put("groupId", groupCell.get("groupId").toString())
        }
        relatedJSONObject.put("related", cellsJSONArray)
        bridgeMessage.setData(relatedJSONObject)
        renderPage(bridgeMessage)
        // Each related article is preloaded so that a later tap in onCallNative can find it
        // through getArticle and open it with full data instead of only an id.
        for (cell in cells) {
            val id = cell.groupCell.groupId
            PreloadFeedSource.getInstance().preloadArticle(id)
        }
    }

    override fun showRetryLoading(msg: String) {
        HLogger.tag("module-discover").i { "ArticleDetailActivity showRetryLoading" }
        super.showRetryLoading(msg)
        hWebView.settings.javaScriptEnabled = true
    }

    override fun showRetryContent() {
        super.showRetryContent()
        HLogger.tag("module-discover").i { "ArticleDetailActivity showRetryContent" }
        // Showing content undoes showErrorState's bottom-bar and menu changes.
        showBottomBar()
        toolbar?.showMenu(R.id.discover_menu_more, true)
    }

    override fun showRetryError(errorMsg: String) {
        super.showRetryError(errorMsg)
        HLogger.tag("module-discover").i { "ArticleDetailActivity showRetryError, errorMsg is $errorMsg" }
        showErrorState()
    }

    /**
     * errorShown lets initMenu hide the share menu again if the menu is built after the error
     * appeared.
     */
    private fun showErrorState() {
        errorShown = true
        toolbar?.showMenu(R.id.discover_menu_more, false)
        hideBottomBar()
    }

    override fun showRetryNetError(errorMsg: String) {
        super.showRetryNetError(errorMsg)
        HLogger.tag("module-discover").i { "ArticleDetailActivity showRetryNetError" }
        showErrorState()
    }

    override fun onReload() {
        HLogger.tag("module-discover").i { "ArticleDetailActivity onReload" }
        // A new snapshot webview is obtained only when the template is not ready. Otherwise the
        // current webview is kept and only the data is fetched again.
        if (!TemplateManager.getInstance().isTemplateReady("h_feed_detail")) {
            initWebView()
        }
        fetchData()
    }

    override fun initMenu() {
        super.initMenu()
        addMenuItems()
        // This covers the case where an error state was shown before the menu existed.
        if (errorShown) {
            toolbar?.showMenu(R.id.discover_menu_more, false)
        }
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    /**
     * Both webview error callbacks go through showLoadFailure.
     */
    override fun onReceivedRequestError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        HLogger.tag("module-discover").i { "onReceivedError" }
        showLoadFailure()
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        HLogger.tag("module-discover").i { "onReceivedError" }
        showLoadFailure()
    }

    /**
     * Connectivity is checked at the time of the failure: offline leads to the net-error state,
     * anything else to the general error with the load-failure text.
     */
    private fun showLoadFailure() {
        // 网络问题
        if (!NetworkUtils.isNetworkAvailable()) {
            showRetryNetError()
            return
        }
        // 其他问题
        showRetryError(NCAppContext.getAppContext().getString(R.string.discover_load_fail_text))
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // The call is handed to the interface's own default implementation.
        super<WebViewClientListener>.onReceivedHttpError(
            view,
            request,
            errorResponse
        )
    }

    override fun onReceivedTitle(title: String?) {}

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    override fun onPageUrlChanged(url: String?) {
        showToast(url)
    }

    override fun onArrayResult(checkKey: String, elements: JSONArray) {
        super<JsBridgeCallback>.onArrayResult(checkKey, elements)
    }

    override fun onPageLoaded() {
        super<JsBridgeCallback>.onPageLoaded()
    }

    override fun onResult(checkKey: String, checkValue: String) {}

    override fun onEnabledChanged(enable: Boolean) {}

    override fun onCallAppLoaded() {}

    override fun onPageLoadError() {
        super<JsBridgeCallback>.onPageLoadError()
    }

    /**
     * Only "click_feed_detail_recommend" is handled. Every other type is just logged.
     */
    override fun onCallNative(type: String, data: String?) {
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity onCallNative, type is $type, data is $data"
        }
        when {
            type.contentEquals("click_feed_detail_recommend") -> {
                // When isValidClick returns false, the tap is dropped.
                if (AntiShakeClickListener.isValidClick()) {
                    // data must parse as a Long. Null or non-numeric data is ignored.
                    data?.toLongOrNull()?.let { id ->
                        relatedCells?.let { list ->
                            list.firstOrNull { id == it.groupCell.groupId }?.let { feedCell ->
                                pageInfo?.extras?.let { logParams ->
                                    logParams.put("log_pb", feedCell.logPb)
                                    logParams.put("group_type", feedCell.cellType)
                                    logParams.put("impr_from", "group_detail")
                                }
                            }
                        }
                        // For example, data "123" becomes id 123. If showRelatedArticles preloaded
                        // 123, the full article is opened. Otherwise the screen starts with only
                        // the id and fetches it.
                        val info =
                            PreloadFeedSource.getInstance().getArticle(id)
                        info?.let {
                            startWithArticle(this, it)
                        } ?: startWithGroupId(this, id)
                        // Clearing this makes pageQuite return early in onDestroy, so the shared
                        // template webview is not released when the user moves on to the next
                        // article.
                        releaseOnQuit = false
                        onBackPressed()
                    }
                }
            }
        }
    }

    override fun onPageRendered(success: Boolean) {
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity onPageRendered, $success, ${TimeTracker.endTrack("module-discover")}"
        }
        // The disposable is disposed whether or not rendering succeeded.
        disposable?.dispose()
    }

    override fun onClick(v: View) {
        // The click is reported to ClickAgent before it is dispatched. Only the share button is
        // handled.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fb_share -> {
                showSharePanel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace calls with true and false bracket the super call.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onCreate",
            false
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each checkbox id routes to its own action, and the new checked state is passed through.
        when (buttonView.id) {
            R.id.cb_thumbs_up -> {
                likeArticle(isChecked)
            }
            R.id.cb_collection -> {
                collectArticle(isChecked)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share opens from the menu too, and the super result is returned even for the handled
        // item.
        if (item.itemId == R.id.discover_menu_more)
            showSharePanel()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onStart",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onResume",
            true
        )
        super.onResume()
        // Page info is refreshed only once an article is known.
        if (articleInfo != null)
            pageTrackManager.refreshPageInfo()
        // This renders an article already held from the intent, or shows loading until the
        // presenter delivers one.
        renderSnapshotArticle()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.discover.detail.ArticleDetailActivity",
            "onResume",
            false
        )
    }

    override fun onDestroy() {
        HLogger.tag("module-discover").i { "ArticleDetailActivity onDestroy " }
        // The order matters: callbacks are cut from the webview first, then the webview is
        // released (unless releaseOnQuit is false), and the quit event is sent last.
        destroyed = true
        disposable?.dispose()
        hWebView.webViewCallback = null
        pageQuite()
        sendQuitEvent()
        super.onDestroy()
    }

    /**
     * When an article is present, content is shown and renderArticle runs, which does nothing if
     * the article was already rendered. When there is none, the loading state is shown.
     */
    private fun renderSnapshotArticle() {
        HLogger.tag("module-discover").i { "ArticleDetailActivity renderSnapshotArticle" }
        articleInfo?.let {
            showRetryContent()
            renderArticle(it)
        } ?: showRetryLoading()
    }

    /**
     * The webview is returned to the TemplateManager under "h_feed_detail" unless a
     * related-article tap cleared releaseOnQuit.
     */
    private fun pageQuite() {
        if (!releaseOnQuit) return
        HLogger.tag("module-discover").i { "ArticleDetailActivity pageQuite" }
        val templateManager = TemplateManager.getInstance()
        templateManager.releaseWebView(hWebView, "h_feed_detail")
    }

    private fun initWebView() {
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity initWebView, is preload ${TemplateManager.getInstance().isTemplateReady("h_feed_detail")}"
        }
        TimeTracker.startTrack("module-discover")
        val snapshot = TemplateManager.getInstance().obtainSnapshot("h_feed_detail")
        // The cast throws if the snapshot's webview is not an HWebView.
        hWebView = snapshot.webView as HWebView
        hWebView.webViewCallback = this
        hWebView.chromeCallback = this
        hWebView.bridgeMethod.addCallback(this)
        (hWebView.parent as? ViewGroup)?.removeView(hWebView)
        hWebView.overScrollMode = View.OVER_SCROLL_NEVER
        fl_content.addView(hWebView)
        // The snapshot webview may be reused, so it is scrolled back to the top before data is
        // injected.
        hWebView.scrollTo(0, 0)
        // The template data and the template URL from WebViewUrlProvider are injected into the
        // snapshot. TimeTracker brackets the whole setup for the log below.
        TemplateManager.getInstance().injectData(
            snapshot,
            "h_feed_detail",
            "h_tag",
            "h_key",
            WebViewUrlProvider.getTemplateUrl()
        )
        HLogger.tag("module-discover").i {
            "ArticleDetailActivity initWebView, ${TimeTracker.endTrack(
                "module-discover"
            )}"
        }
    }

    /* 分享 */
    private fun showSharePanel() {
        // Without an article nothing happens. Title, text, target URL and cover image all come
        // from the article's shareInfo.
        articleInfo?.let {
            val shareContent =
                ShareContent.Builder().setTitle(it.shareInfo.title).setText(
                    it.shareInfo.description
                ).setTargetUrl(it.shareInfo.shareUrl).setImageUrl(
                    it.shareInfo.coverImage.url
                ).setEventCallBack(ShareCallback()).build()

            HShare.showDefaultSharePanel(this, shareContent, object : g.a_2() {
                override fun a(shareData: com.bytedance.ug.sdk.share.api.panel.a_2?) {
                    shareData?.let { data ->
                        val platform = when (data.e()) {
                            ShareChannelType.WX -> {
                                ""
                            }
                            ShareChannelType.WX_TIMELINE -> {
                                ""
                            }
                            ShareChannelType.QQ -> {
                                ""
                            }
                            ShareChannelType.QZONE -> {
                                ""
                            }
                            ShareChannelType.COPY_LINK -> {
                                ""
                            }
                            ShareChannelType.SYSTEM -> {
                                ""
                            }
                            ActionChannelType.REPORT -> {
                                logGroupReport()
                            }
                            else -> {
                                ""
                            }
                        }
                        // For REPORT the null skips rt_share_to_platform. Every other choice logs
                        // it with an empty share_platform.
                        platform?.let { p ->
                            val event = Event.create("rt_share_to_platform")
                                .addParams("share_platform", p)
                            EventLogger.log(this@ArticleDetailActivity, event)
                        }
                    }
                }
            })

        }
    }

    /**
     * The null return is what keeps the report choice out of the share-platform event.
     */
    private fun logGroupReport(): String? {
        EventLogger.log(this, Event.create("group_report"))
        return null
    }

    private fun bindClickListeners() {
        // Only the floating share button is bound here. The toolbar share goes through
        // onOptionsItemSelected.
        clickListeners(this, R.id.fb_share)
    }

    private fun likeArticle(like: Boolean) {
        // Without an article the toggle is ignored: nothing is sent or logged, and the checkbox
        // keeps its new state.
        articleInfo?.let { info ->
            presenter.likeArticle(info.groupId, like)
            val event = Event.create(if (like) "group_like" else "group_cancel_like")
            EventLogger.log(this, event)
        }
    }

    private fun collectArticle(collect: Boolean) {
        articleInfo?.let { info ->
            ArticleFlagStore.setFlag(info.groupId.toString(), collect)
            if (collect) {
                val event = Event.create("add_favorites")
                EventLogger.log(this, event)
                showToast(getString(R.string.discover_collect_success_text))
            } else {
                val event = Event.create("add_cancel_favorites")
                EventLogger.log(this, event)
                showToast(getString(R.string.discover_cancel_collect_text))
            }
        }
    }

    private fun initToolbar() {
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                // The toolbar back button uses the same path as the system back press.
                onBackPressed()
            }
        })
    }

    private fun renderPage(data: BridgeMessage) {
        HLogger.tag("module-discover").i { "ArticleDetailActivity renderPage" }
        val jsonObject = data.toJson()
        // The message JSON is sent as a "view.render" bridge event to hWebView, so initWebView
        // must have run first.
        JsbridgeEventHelper.sendEvent("view.render", jsonObject, hWebView)
    }

    private fun sendQuitEvent() {
        val jsonObject = JSONObject()
        // An empty object is sent as the "view.quit" bridge event.
        JsbridgeEventHelper.sendEvent("view.quit", jsonObject, hWebView)
    }

    private fun initLoadStatus() {
        // The base load view's error and net-error states are swapped for article-specific ones.
        load?.replaceErrorLoadStatus(ArticleDetailErrorStatus())
        load?.replaceNetErrorLoadStatus(ArticleDetailNetErrorStatus())
    }

    private fun addMenuItems() {
        toolbar?.addMenuItem(
            R.id.discover_menu_more,
            R.drawable.discover_menu_more_icon
        )
    }

    private fun showBottomBar() {
        ll_bottom_bar.visibility = View.VISIBLE
    }

    private fun hideBottomBar() {
        // GONE rather than INVISIBLE, so the bar takes no space while an error is shown.
        ll_bottom_bar.visibility = View.GONE
    }

    /**
     * The callback only logs the share result's error code and message after the default handling.
     */
    internal class ShareCallback : ShareEventCallback.EmptyShareEventCallBack() {

        override fun onShareResultEvent(result: ShareResult) {
            super.onShareResultEvent(result)
            HLogger.tag("module-discover").i {
                "ArticleDetailActivity onShareClick, " +
                        "onShareResultEvent code is ${result.errorCode}, msg is ${result.errorMsg}"
            }
        }
    }

    companion object {

        @JvmStatic
        fun startWithArticle(context: Context, article: ArticleInfo) {
            HLogger.tag("module-discover").i { "ArticleDetailActivity startUI, by article" }
            val intent = Intent(context, ArticleDetailActivity::class.java)
            // The article is passed as a Serializable extra, which initData reads back under
            // "extra_article".
            intent.putExtra("extra_article", article as Serializable)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithGroupId(context: Context, groupId: Long) {
            HLogger.tag("module-discover").i { "ArticleDetailActivity startUI, by groupId" }
            val intent = Intent(context, ArticleDetailActivity::class.java)
            // A group id of 0 is treated as absent by initData, which leaves the screen with
            // nothing to fetch.
            intent.putExtra("extra_group_id", groupId)
            context.startActivity(intent)
        }
    }
}
