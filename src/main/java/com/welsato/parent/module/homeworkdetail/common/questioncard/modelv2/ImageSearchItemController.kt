/*
 * Drives an image-search answer card whose content is a web page. It builds that page's template
 * JSON, acts on the page's bridge messages, moves the card as it slides, and reports analytics.
 * createTemplateData builds a QuestionCardModel once from the item plus subclass extra data and
 * caches it in dataHolder until updateItem clears it. Bridge messages enter through onMessage and
 * lead to feedback, video screens, the classroom entrance or a switch of sub-question, which
 * changes questionIndex and so every getSubSearchItem lookup. Card callbacks move the card view
 * and feed QuestionCardTracker and the ElementExposer. cardStatus, set by onHide, onShow and
 * setCardStatus, decides when show events and exposure checks run.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bytedance.mira.Mira
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageStack2
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.basebiz.store.sp.OnlineClassroomSp
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.classroom.api.IClassRoomService
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkdetail.common.questioncard.CardItemStatus
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard.base.ChargeAnswer
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateV2Data
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemView
import com.welsato.parent.module.questioncard.h5expose.ElementExposer
import com.welsato.parent.module.video.api.IVideoService
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService

import org.json.JSONArray
import org.json.JSONObject

/**
 * @description : V2版本的图搜答案卡通用Controller类
 */
abstract class ImageSearchItemController : QuestionItemController<Model_ImageSearch.ImageSearchItemV2>(),
        ITrackHandler {

    /**
     * 列表数据下标
     */
    var questionIndex = 0
        /**
         * Only the select_similar_question_index bridge message changes this. An index past the
         * end of subItems makes getSubSearchItem return null, so event fields fall back to their
         * defaults.
         */
        private set
    /**
     * Read from the item extra "item_index" on bind, or 0 when there are no extras.
     * handleTrackEvent reports it 1-based, so 0 is sent as "1".
     */
    var itemIndex = 0
        private set
    /**
     * Set through setNextHandler and returned unchanged by getNextHandler.
     */
    private var nextHandler: ITrackHandler? = null

    /**
     * A snapshot of the top page's params, taken in updatePageInfo. It stays null until onShow or
     * a sub-question switch has run, and it is handed to logQuestionLeft.
     */
    private var pageParams: LogParams? = null

    /**
     * Becomes true on the first touch of the scroll holder, and scroll-driven exposure checks run
     * only after that.
     */
    private var expanded: Boolean = false

    /**
     * 页面参数中的图片uri
     */
    val imageUri: String? by lazy {
        // Evaluated once on first access. If the extras are null at that moment, the value stays
        // null for the life of the controller.
        getItemExtras()?.run {
            getString("img_uri")
        }
    }

    /**
     * getOrNull returns null for a null list or an index out of range, instead of throwing.
     */
    fun getSubSearchItem(): Model_ImageSearch.SubSearchItem? = getItemData().subItems?.getOrNull(questionIndex)

    override fun onItemBound() {
        super.onItemBound()
        // Falls back to 0 when the item has no extras.
        itemIndex = getItemExtras()?.run { getInt("item_index", 0) } ?: 0
    }

    override fun onWebViewReady(webView: HWebView) {
        // On every size change the page gets card.resize and the tracker gets the new height. Only
        // the height argument is used.
        webView.onSizeChanged = { _, h, _, _ ->
            sendResizeEvent(webView)
            cardController.refreshExpandState(h)
        }
    }

    private fun sendResizeEvent(webView: HWebView) {
        // The null argument sends the event with no payload.
        JsbridgeEventHelper.sendEvent("card.resize", null, webView)
    }

    override fun onElementsChecked(checkKey: String, elements: JSONArray) {
        // The exposer gets the new element list first, so the immediate check below runs against
        // it. The check runs only while the card is RESUME.
        h5Exposer.updateElements(checkKey, elements)
        if (cardStatus == CardItemStatus.RESUME) {
            createExposeRunnable(isCardStaticExpand(), immediate = true).run()
        }
    }

    override fun onHide() {
        super.onHide()
        // LEFT makes the next onShow count as a return, and it blocks card.show and the immediate
        // exposure check until the card resumes.
        cardStatus = CardItemStatus.LEFT
    }

    override fun onShow() {
        // This must be read before cardStatus is set to RESUME below, or a return from LEFT could
        // never be detected and onCardShown would never run.
        val wasHidden = cardStatus == CardItemStatus.LEFT
        cardStatus = CardItemStatus.RESUME
        HLogger.tag("V2CommonItemController").d("onResume cur controller hash:${hashCode()}, isRealCardItemShow:$wasHidden")
        // webviewHeight stays 0 when there is no web view, and the exposure check is then not
        // scheduled.
        var webviewHeight = 0
        getWebView()?.let {
            webviewHeight = it.height
            // Posted 300 ms later through mainHandler rather than run now.
            postExposeDelayed(isCardStaticExpand())
        }
        updatePageInfo()
        trackVideoImpression()
        bindScrollListeners()
        onResumeHook()
        // 快速提问有更新时刷新卡片
        if (DefaultSharedPs.ifUpdateQuickAsk) {
            refresh()
        }
        // Gets the height read before updatePageInfo and refresh ran.
        cardController.refreshExpandStateIfPositive(webviewHeight)
        if (wasHidden) {
            onCardShown()
        }
    }

    /**
     * An override that skips super also skips the card.show event.
     */
    open fun onCardShown() {
        sendCardShowEvent()
    }

    private fun sendCardShowEvent() {
        getWebView()?.let {
            HLogger.tag("V2CommonItemController").i("sendCardShowEvent objHash:${hashCode()}, lifecycleStatus:$cardStatus, webView.bridgeMethod.loadComplete:${it.bridgeMethod.loadComplete}")
            // Both are needed: the card must be visible and the page must have finished loading,
            // or the page gets no card.show.
            if (cardStatus == CardItemStatus.RESUME && it.bridgeMethod.loadComplete) {
                HLogger.tag("V2CommonItemController").i("sendCardShowEvent real call")
                JsbridgeEventHelper.sendEvent("card.show", null, it)
            }
        }
    }

    // self onResume
    private fun onResumeHook() {

    }

    /**
     * Empty by default. It receives the number parsed from webview_holder_scroll_to messages.
     */
    open fun onScrollOffset(offset: Float) {

    }

    /**
     * 卡片展开/收起时距顶部的距离
     */
    var expandedTop = 0
    /**
     * Both tops are stored by onSelectionChanged and read by the exposure runnable. While both are
     * still 0, a non-positive visible height makes the runnable retry.
     */
    var collapsedTop = 0
    private fun updatePageInfo() {
        // Without a page on the stack this returns early, and pageParams keeps its previous value.
        val pageInfo = PageStack2.peekPage()?.pageInfo ?: return
        pageInfo.addOrReplaceParams("item_type", getItemType())

        val isHitAiVideo = isHitAiVideo()
        // Sent as "yes" or "no".
        pageInfo.addOrReplaceParams("is_hit_ai_video", if (isHitAiVideo) {
            "yes"
        }else{
            "no"
        })
        if (isHitAiVideo) {
            pageInfo.addOrReplaceParams("has_ai_video", "yes")
            pageInfo.addOrReplaceParams("ai_item_type", getAiItemType())
            pageInfo.addOrReplaceParams("second_item_type", getSecondItemType())
        } else {
            // When the sub item has no AI video, these write "no" and empty strings, so the values
            // from a sub item shown before are replaced.
            pageInfo.addOrReplaceParamsNoCheck("has_ai_video", "no")
            pageInfo.addOrReplaceParamsNoCheck("ai_item_type", "")
            pageInfo.addOrReplaceParamsNoCheck("second_item_type", "")
        }

        // Skipped when the page has no extras map.
        pageInfo.extras?.run {
            put("question_id", getItemData().searchItemId.toString())
            put("item_type", getItemType())
            put("ai_item_type", getAiItemType())
            put("second_item_type", getSecondItemType())
        }

        // Builds a new LogParams from the entries the page params hold at this moment.
        pageParams = LogParams().apply {
            pageInfo.params.all.forEach {
                put(it.key, it.value)
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float) {
        // offset is the card's top. The web view's visible height is offset minus getExtraHeight,
        // rounded by adding 0.5 before toInt.
        translateCard(offset)
        cardController.checkFullyRead(offset)
        (getWebView()?.parent?.parent as? HScrollWebViewHolder)?.let {
            val minWebHeight = getWebView()!!.height
            // For example, offset 800.6 and extra height 100 give 701.1, which becomes 701.
            val expandTotalHeight = (offset - getExtraHeight() + 0.5f).toInt()
            // Only a visible height from 1 up to the holder's height is checked. A card that is
            // off screen or taller than the holder is skipped.
            if (expandTotalHeight in 1..it.height) {
                //得到目前的网页位置
                val scrollTop = it.scrollY
                //得到目前的网页结束位置
                var scrollBottom = expandTotalHeight + scrollTop
                // The range is capped at the web view's height. For example, scrollTop 200 plus
                // 701 gives 901, and a web view of height 850 makes it 850.
                if (minWebHeight < scrollBottom) {
                    scrollBottom = minWebHeight
                }
                // An empty or inverted range is not reported.
                if (scrollTop < scrollBottom) {
                    h5Exposer.judgeWebContentExposeStatus(
                            scrollTop,
                            scrollBottom,
                            false,
                            "onCardSlide"
                    )
                }
            }
        }
    }

    /**
     * Stores both tops for later exposure checks and puts the card at the chosen one. For example,
     * expand with expandedTop 300 and extra height 100 sets y to 200.
     */
    override fun onSelectionChanged(expand: Boolean, expandedTop: Int, collapsedTop: Int) {
        this.expandedTop = expandedTop
        this.collapsedTop = collapsedTop
        translateCard((if (expand) expandedTop else collapsedTop).toFloat())
        cardController.setExpandHeights(expand, expandedTop, collapsedTop)
    }



    /**
     * Moves the card to the new top and lets the tracker react to it.
     */
    override fun onStateChanged(expand: Boolean, top: Int) {
        translateCard(top.toFloat())
        cardController.onScrollChanged(top)
    }

    private fun translateCard(top: Float) {
        // The extra height is taken off the top. For example, top 500 and extra height 120 give y
        // 380.
        val translationY = top - getExtraHeight()
        getCardView()?.y = translationY
    }

    /**
     * Open, so a subclass can move a view other than the root.
     */
    open fun getCardView(): View? = getRootView()

    /**
     * The method reference makes the tracker read the bottom sheet's current state each time it
     * asks.
     */
    private val cardController =
            QuestionCardTracker(this, ::isCardStaticExpand)

    /**
     * Keyed by this controller's hashCode string. The same string is sent to the page as "key" in
     * buildExtraData and onTemplateDataLoaded.
     */
    internal val h5Exposer = ElementExposer(hashCode().toString())
    /**
     * All delayed exposure checks go to this main-looper handler, which clearPendingExpose
     * empties.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as LEFT, so the first onShow also calls onCardShown.
     */
    private var cardStatus: CardItemStatus = CardItemStatus.LEFT

    /**
     * Final. Subclasses take part through onUnhandledBridgeCall, which gets every type not listed
     * here.
     */
    final override fun onMessage(type: String, data: String?) {
        HLogger.tag("module-homeworkcorre-common").d {
            "V2CommonItemController onBridgeCall type=$type, data=$data"
        }
        when (type) {
            "feedback_is_helpful" -> {
                // 1 means helpful and 2 means not helpful. Any other value, or data that is not a
                // number, is ignored.
                when (data?.toIntOrNull()) {
                    1 -> submitFeedback(true)
                    2 -> submitFeedback(false)
                }
            }
            "select_similar_question_index" -> {
                // Data that is null or not a number selects index 0. The index is also written
                // into the cached model so rebuilt template data keeps it, and the page info and
                // impression events are then redone for the new sub item.
                questionIndex = (data?.toIntOrNull()) ?: 0
                dataHolder?.updateExtraData {
                    questionIndex = this@ImageSearchItemController.questionIndex
                }
                updatePageInfo()
                trackVideoImpression()
                logSimilarShift()
            }
            "click_ai_solve_video" -> {
                if (!data.isNullOrEmpty()) {
                    // The data is parsed as a JSON object, and its fullUrl field is the address
                    // opened.
                    val jsonObject = JSONObject(data)
                    val url = jsonObject.optString("fullUrl")
                    getItemContext()?.let {
                        load(WebViewService::class.java).startWebActivityAIVideoApplication(
                                it,
                                url,
                                getItemData().searchItemId.toString(),
                                true,
                                false
                        )
                    }
                    logInteractionClick()
                }
            }
            "click_interaction_question_video_with_feedback" -> {
                if (!data.isNullOrEmpty()) {
                    val jsonObject = JSONObject(data)
                    val url = jsonObject.optString("OralVideoLink")
                    // An empty OralVideoLink skips the cache writes, the launch and the click log
                    // alike.
                    if(url.isNotEmpty()){
                        // Stem and OralSolveItemType are cached in FeedbackDialogSp before the
                        // video screen opens.
                        FeedbackDialogSp.instance.jsonCache = jsonObject.optString("Stem")
                        FeedbackDialogSp.instance.cacheIndex = jsonObject.optInt("OralSolveItemType")
                        getItemContext()?.let {
                            load(WebViewService::class.java).startWebActivityAIVideoOral(
                                    it,
                                    url,
                                    getItemData().searchItemId.toString(),
                                    false,
                                    false
                            )
                        }
                        logInteractionClick()
                    }
                }
            }
            "click_interaction_question_video" -> {
                // Here the raw data string itself is passed as the address, not parsed as JSON.
                if (getItemContext() != null && data != null) {
                    getItemContext()?.let {
                        load(WebViewService::class.java).startWebActivityAIVideoOral(
                                it,
                                data,
                                getItemData().searchItemId.toString(),
                                true,
                                false
                        )
                    }
                }
            }
            "click_charge_answer" -> {
                val context = getItemContext()
                // Opening the entrance needs an Activity. With any other context the message is
                // dropped and nothing is logged.
                if (context !is Activity) {
                    return
                }
                logClassRoomEntrance(true)
                // The entrance source is homework_page_banner when getImageSearchTypeForPage
                // returns "page", and homework_item_banner otherwise.
                load(IClassRoomService::class.java).goClassRoomEntrance(context,
                        if (getImageSearchTypeForPage() == "page") "homework_page_banner" else "homework_item_banner")
            }
            "click_similar_video" -> {
                // Data of two characters or fewer, such as "[]" or "{}", is ignored. That length
                // check is what guarantees data!! is not null.
                if ((data?.length ?: 0) > 2) {
                    trackVideoEntry()
                    openSimilarVideo(data!!)
                }
            }
            "click_explain_question_video" -> {
                if ((data?.length ?: 0) > 2) {
                    trackVideoEntry()
                    openExplainVideo(data!!)
                }
            }
            "webview_holder_scroll_to" -> {
                // Data that is null or not a number returns without calling onScrollOffset.
                val offset = data?.toFloatOrNull() ?: return
                onScrollOffset(offset)
            }
            else -> {
                // Types that neither this method nor the subclass handles show a
                // version-not-supported toast.
                if (!onUnhandledBridgeCall(type, data)) {
                    HToast.show(R.string.basebiz_cur_version_not_support_hint)
                }
            }
        }
    }

    /**
     * 日志上报
     */

    private fun logFeedback(helpful: Boolean, text: String) {
        // helpful maps to "useful" and anything else to "no_help". text is the chosen option's
        // text, which is empty for the helpful path.
        log(getTrackEventName(), this,
            "image" to imageUri,
            "feedback_type" to if (helpful) "useful" else "no_help",
            "feedback_content" to text,
            "search_item_id" to getItemData().searchItemId.toString()
        )
    }

    /**
     * isEht true is reported as seller "eht". The only call in this class passes true.
     */
    private fun logClassRoomEntrance(isEht: Boolean) {
        log("ask_entrance_click", this,
            "matrix_item_id" to getMatrixItemId(),
            "seller" to if (isEht) "eht" else "self",
            "text" to HSettings.ehtClassRoomEntranceSetting().titleNoRemain
        )
    }

    abstract fun getImageSearchTypeForPage(): String

    abstract fun getTrackEventName(): String

    /**
     * Subject codes 1, 2 and 3 map to fixed names, and every other code maps to "其他".
     */
    fun getSubjectName(): String {
        return when (getItemData().subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        }
    }

    abstract fun getTextExplainType(): String

    abstract fun getTextAnswerType(): String
    abstract fun getVideoType(): String
    abstract fun getDataType(): Int

    abstract fun getTemplateKey(): String

    /**
     * 记录视频入口点击日志：有讲解视频时记录讲解视频点击，否则记录相似视频点击
     */
    private fun trackVideoEntry() {
        // The choice rests on whether the first item video has a vid: with one, a teaching click
        // is logged, and without one, a similar-video click.
        val vid = getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid
        if (vid == null) {
            logSimilarVideoClick()
        } else {
            logVideoTeachingClick()
        }
    }

    /**
     * 记录视频讲解点击数据
     */
    private fun logVideoTeachingClick() {
        // Reported as not similar with similarity fixed at 100. A missing vid is sent as an empty
        // string.
        val vid = getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid?.toString()
        log("video_teaching_click", this,
            "video_id" to (vid ?: ""),
            "search_item_id" to getItemData().searchItemId.toString(),
            "matrix_item_id" to getMatrixItemId(),
            "is_similar" to "0",
            "similarity" to 100
        )
    }

    /**
     * 记录相似视频点击数据
     */
    private fun logSimilarVideoClick() {
        // Logs only when the matrix item has a similar video whose isSimilarVideo flag is set, and
        // otherwise logs nothing.
        getSubSearchItem()?.matrixItem?.similarItemVideo?.takeIf { it.isSimilarVideo }?.also {
            val vid = getSubSearchItem()?.matrixItem?.similarItemVideo?.vid?.toString()
            val similarRate = getSubSearchItem()?.matrixItem?.similarItemVideo?.similarRate ?: 0
            log("video_teaching_click", this,
                "video_id" to (vid ?: ""),
                "search_item_id" to getItemData().searchItemId.toString(),
                "matrix_item_id" to getMatrixItemId(),
                "is_similar" to "1",
                "similarity" to similarRate
            )
        }
    }

    /**
     * 记录相似题切换日志
     */
    private fun logSimilarShift() {
        log("homework_similar_question_shift", this,
            "matrix_item_id" to getMatrixItemId(),
            "search_item_id" to getItemData().searchItemId.toString()
        )
    }

    /**
     * 记录视频日志曝光
     */
    private fun trackVideoImpression() {
        // Takes the same branch as trackVideoEntry, but for impressions, and also rewrites
        // is_similar and similarity on the current page info.
        val vid = getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid?.toString()
        if (vid == null) {
            logSimilarImpression()
        } else {
            logVideoImpression()
        }
    }

    private fun logVideoImpression() {
        val vid = getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid?.toString()
        // The page's is_similar comes from the first video's flag, while the event below always
        // sends "0".
        val isSimilar = getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.isSimilarVideo
        val similarRate = if (isSimilar == true) {
            "1"
        } else {
            "0"
        }
        // 讲解视频的similarity固定填100
        PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("is_similar", similarRate)
        PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("similarity", 100)
        // The page params are written before this return, so they change even when no event is
        // logged.
        vid ?: return
        log("homework_video_impression", this,
            "image" to imageUri,
            "video_id" to vid,
            "matrix_item_id" to getMatrixItemId(),
            "type" to "item",
            "search_item_id" to getItemData().searchItemId.toString(),
            "is_similar" to "0",
            "similarity" to 100
        )
    }

    private fun logSimilarImpression() {
        val similarItemVideo = getSubSearchItem()?.matrixItem?.similarItemVideo
        val vid = similarItemVideo?.vid
        val isSimilar = similarItemVideo?.isSimilarVideo == true
        val similarRate = similarItemVideo?.similarRate ?: 0
        // 有相似视频时填返回的相似度，无相似视频填0
        if (isSimilar) {
            PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("is_similar", "1")
            PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("similarity", similarRate)
            log("homework_video_impression", this,
                "image" to imageUri,
                "video_id" to vid,
                "matrix_item_id" to getMatrixItemId(),
                "type" to "item",
                "search_item_id" to getItemData().searchItemId.toString(),
                "is_similar" to "1",
                "similarity" to similarRate
            )
        } else {
            PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("is_similar", "0")
            PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("similarity", 0)
        }
    }

    /**
     * 记录互动点击
     */
    private fun logInteractionClick() {
        // Sends only the event name, with this controller as the track handler.
        log("interaction_click", this)
    }

    private fun submitFeedback(helpful: Boolean) {
        // The answer is recorded first, as 1 for helpful and 2 for not helpful, under the current
        // questionIndex in the cached model's helpStatus.
        dataHolder?.updateExtraData {
            helpStatus.put(this@ImageSearchItemController.questionIndex, if (helpful) 1 else 2)
        }
        // 0 is used when there is no sub item or matrix item.
        val itemId = getSubSearchItem()?.matrixItem?.itemId ?: 0L
        val onInvoke: (ChoiceItemBottomDialog.ChoiceItem) -> Unit = { item ->
            val req = PB_Feedback.ErrorReportReq()
            req.itemType = 13
            req.itemId = getItemData().searchId
            req.itemId2 = itemId
            req.itemId3 = getItemData().searchItemId
            req.options = listOf(item.feedbackOption)
            val observable = Pb_Service.feedbackErrorReportRxJava(req)
            observable.ioMain().subscribe({
                HToast.show(R.string.basebiz_thanks_for_feedback)
            }, {
                HToast.show(R.string.basebiz_feedback_failed)
            })
            logFeedback(helpful, item.text)
        }
        // Helpful feedback is submitted at once with a fixed option and empty text. Unhelpful
        // feedback opens a choice dialog, and nothing is sent unless the user picks an option.
        if (helpful) {
            onInvoke(ChoiceItemBottomDialog.ChoiceItem(5, ""))
        } else {
            // The dialog is shown only on an activity that is neither finishing nor destroyed, and
            // only if build returns one.
            getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ChoiceItemBottomDialog.newBuilder().build(it)?.apply {
                    setChoiceInvoker(onInvoke)
                    show()
                }
            }
        }
    }

    private fun isCardStaticExpand(): Boolean {
        // 3 为BottomSheet展开状态
        return (view as QuestionItemView).getBottomSheet()?.state == 3
    }

    /**
     * 打开题目讲解视频
     */
    private fun openExplainVideo(data: String) {
        // The question and matrix ids are written to the page extras before the activity check, so
        // they change even when nothing opens.
        val pageInfo = PageStack2.peekPage()
        pageInfo?.pageInfo?.apply {
            extras?.apply {
                put("question_id", "${getItemData().searchItemId}")
                put("matrix_item_id", "${getMatrixItemId()}")
            }
        }
        val context = getActivity() ?: return
        // The data is a JSON array. Its first object carries videoModel as a JSON string, which is
        // parsed again only to decide the orientation.
        val jsonArray = JSONArray(data)
        val videoModel = jsonArray.optJSONObject(0) ?: return
        val model = videoModel.optString("videoModel")
        // Landscape video goes to the Flutter landscape route with the raw model string, and
        // portrait video goes to the teaching video screen.
        if (isLandscapeVideo(JSONObject(model))) {//横屏视频
            load(IFlutterService::class.java).toHFlutterPage(
                context, "/landscape_video", "",
                hashMapOf("video_infos" to model))
        } else {//竖屏视频
            openTeachingVideo(context, videoModel, model)
        }
    }

    //打开竖屏视频讲解
    private fun openTeachingVideo(context: Activity,
                                  videoModel: JSONObject,
                                  model: String) {
        val coverImage = videoModel.optString("coverImage")
        // canPlay defaults to false. The last argument, 100, stands where openSimilarVideo passes
        // the similar rate.
        val canPlay = videoModel.optBoolean("canPlay", false)
        val vid = videoModel.optString("vid")
        load(IVideoService::class.java).startTeachingVideoUI(
            context,
            vid,
            getItemData().searchItemId.toString(),
            model,
            coverImage,
            canPlay,
            false,
            false,
            100
        )
    }

    /**
     * Only the first key of video_list is examined, and it is landscape when vwidth exceeds
     * vheight, such as 1280 against 720. A missing size gives NaN from optDouble, so the check is
     * false and the video is treated as portrait.
     */
    private fun isLandscapeVideo(videoModel : JSONObject) : Boolean{
        videoModel.optJSONObject("video_list")?.let { video_list ->
            val iterator = video_list.keys()
            if (iterator.hasNext()) {
                val next = iterator.next()
                val nextVideoModel = video_list.optJSONObject(next) ?: return false
                return nextVideoModel.optDouble("vwidth") > nextVideoModel.optDouble("vheight")
            }
        }
        return false
    }

    /**
     * Unlike openExplainVideo, the data here is one JSON object. The call marks the video as
     * similar and passes the sub item's similar rate, or 0.
     */
    private fun openSimilarVideo(data: String) {
        val pageInfo = PageStack2.peekPage()
        pageInfo?.pageInfo?.apply {
            extras?.apply {
                put("question_id", "${getItemData().searchItemId}")
                put("matrix_item_id", "${getMatrixItemId()}")
            }
        }
        val context = getActivity() ?: return
        val videoModel = JSONObject(data)
        val coverImage = videoModel.optString("coverImage")
        val canPlay = videoModel.optBoolean("canPlay", false)
        val model = videoModel.optString("videoModel")
        val vid = videoModel.optString("vid")
        load(IVideoService::class.java).startTeachingVideoUI(
            context,
            vid,
            getItemData().searchItemId.toString(),
            model,
            coverImage,
            canPlay,
            false,
            true,
            getSubSearchItem()?.matrixItem?.similarItemVideo?.similarRate ?: 0
        )
    }


    /**
     * Adds the current item's fields to each event handled here. Both search_item_id and
     * question_id hold searchItemId, and question_index is itemIndex plus one.
     */
    override fun handleTrackEvent(event: Event) {
        event.params.apply {
            put("search_item_id", getItemData().searchItemId.toString())
            put("item_type", getItemType())
            put("question_id", getItemData().searchItemId.toString())
            put("matrix_item_id", "${getMatrixItemId()}")
            put("correct_item_id", getCorrectItemId())
            put("question_index", "${itemIndex + 1}")
            put("subject", getSubjectName())
            put("text_explain_type", getTextExplainType())
            put("text_answer_type", getTextAnswerType())
            put("video_type", getVideoType())
            put("item_card_type", getItemCardType())
            put("ai_item_type", getAiItemType())
            put("second_item_type", getSecondItemType())
        }
    }

    final override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    final override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    /**
     * The model is built only when the cache is empty. updateItem clears the cache so new item
     * data is rebuilt, and later calls reuse the same model with its updated extra data.
     */
    final override fun createTemplateData(): JSONObject {
        if (dataHolder == null) {
            dataHolder = QuestionCardModel.create(getDataType(), getItemData(), buildExtraData())
        }
        return dataHolder!!.toJson()
    }

    override fun onTemplateDataLoaded(templateData: JSONObject) {
        // When extraData is missing, a new object is created and put into templateData, so the
        // writes below reach the template.
        val extraData = templateData.optJSONObject("extraData") ?: JSONObject().also {
            templateData.put("extraData", it)
        }
        // hasEnv(1) is checked before hasEnv(2), and "prod" is used when neither matches.
        extraData.put("env", when {
            BoeInterceptor.hasEnv(1) -> "boe"
            BoeInterceptor.hasEnv(2) -> "ppe"
            else -> "prod"
        })
        extraData.put("envVar", BoeInterceptor.envHeader)
        val userCounter = load(ILoginService::class.java).userCounter
        // 0 is sent when the login service has no user counter.
        val askToday = userCounter?.userHomeworkItemAskToday ?: 0
        extraData.put("userHomeworkItemAskToday", askToday)
        extraData.put("key", hashCode().toString())
    }

    /**
     * Clears the tracker's fully-read mark so reading can be detected again.
     */
    fun refreshCard() {
        cardController.clearFullyRead()
    }

    /**
     * 已阅读未回答上报时附加数据的回调，默认不附加
     */
    open fun getExtraDataConsumer(): (JSONObject) -> Unit = {}

    /**
     * 已阅读未回答: 上报题目离开事件
     */
    fun onScrollOffsetReport(top: Long) {
        // Passes the top, the subclass's extra-data consumer and the page params snapshot, which
        // is null if updatePageInfo has never stored one.
        cardController.logQuestionLeft(
            top,
            getExtraDataConsumer(),
            pageParams
        )
    }

    private fun clearCallbacks() {
        // Marks the card as fully read in the tracker. It is called when the user touches a
        // statically expanded card that can still scroll down.
        cardController.setFullyRead()
    }

    /**
     * Reads and writes the same expanded flag that the touch listener sets.
     */
    var isExpandedHaha: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    private fun bindScrollListeners() {
        // Listeners are attached only when the web view's grandparent is an HScrollWebViewHolder.
        // Each onShow assigns them again, replacing the earlier ones.
        val view = getWebView() ?: return
        val holder = view.parent?.parent as? HScrollWebViewHolder ?: return
        holder.touchListener = {
            expanded = true
            if (isCardStaticExpand() && holder.canScrollDown()) {
                clearCallbacks()
            }
        }
        holder.scrollChangedListener = { _, t, _, _ ->
            if (expanded && isCardStaticExpand()) {
                // The visible bottom is the holder's height plus the scroll, capped at the web
                // view's height. For example, 600 plus 400 against a web view of 900 gives 900.
                val scrollBottom = (holder.height + t).coerceAtMost(view.height)
                h5Exposer.judgeWebContentExposeStatus(
                        t, scrollBottom, false, "scrollChangedListener"
                )
            }
        }
    }

    override fun updateItem(v: Model_ImageSearch.ImageSearchItemV2) {
        // The cache is dropped before super runs, so template data built for the new item starts
        // from a fresh model.
        dataHolder = null
        super.updateItem(v)
    }

    override fun <ITEM : Any?> createItemKey(item: ITEM): QuestionItemKey {
        // The cast throws for any other item type. The key comes from the modelv2 QuestionItemKey,
        // written in full because its simple name matches the imported return type.
        item as Model_ImageSearch.ImageSearchItemV2
        return com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.QuestionItemKey.createFrom(item)
    }

    /**
     * With no sub item, these helpers fall back to "0", "other", an empty string or false, as each
     * one states.
     */
    fun getMatrixItemId() = getSubSearchItem()?.let { it.getMatrixItemIdForEvent() } ?: "0"

    fun getCorrectItemId() = getSubSearchItem()?.let { it.getCorrectItemIdsForEvent() } ?: "0"

    fun getItemType() = getSubSearchItem()?.let { it.getItemTypesForEvent() } ?: "0"

    fun getItemCardType() = getSubSearchItem()?.let { it.getItemCardTypeForEvent() } ?: "other"

    private fun getAiItemType() = getSubSearchItem()?.let { it.getAIItemTypesForEvent() } ?: ""

    private fun isHitAiVideo() = getSubSearchItem()?.let { it.hasAIVideoForEvent() } ?: false

    private fun getSecondItemType() = getSubSearchItem()?.let { it.getSecondItemTypeForEvent() } ?: ""

    /**
     * Each subclass supplies its own extra data, and buildExtraData then adds the entrance banner
     * and key.
     */
    abstract fun createExtraData(): QuestionTemplateV2Data.ExtraData

    /**
     * 提醒：此缓存不能保证访问线程，若删除缓存请考虑线程问题
     */
    @Volatile
    private var dataHolder: QuestionCardModel? = null

    private fun buildExtraData(): QuestionTemplateV2Data.ExtraData {
        return createExtraData().apply {
            // chargeAnswer is filled only when the entrance flag is on and the classroom plugin is
            // installed. key is always set.
            if (OnlineClassroomSp.isEntranceEnable && Mira.isPluginInstalled("com.welsato.parent.module.classroom")) {
                val ehtClassRoomEntrance = HSettings.ehtClassRoomEntranceSetting()
                chargeAnswer = ChargeAnswer(
                        ehtClassRoomEntrance.bannerUrl,
                        ehtClassRoomEntrance.buttonText,
                        ehtClassRoomEntrance.titleNoRemain,
                        ehtClassRoomEntrance.subTitleNoRemain
                )
            }
            key = this@ImageSearchItemController.hashCode().toString()
        }
    }


    fun getExposer(): ElementExposer {
        return h5Exposer
    }

    private fun postExposeDelayed(isCardStaticExpand: Boolean) {
        // Schedules the runnable on the main handler with a 300 ms delay.
        mainHandler.postDelayed(
                createExposeRunnable(
                        isCardStaticExpand = isCardStaticExpand,
                        immediate = false
                ), 300
        )
    }

    /**
     * The runnable keeps the expanded flag passed in when it was created, not the state at the
     * time it runs.
     */
    private fun createExposeRunnable(
        isCardStaticExpand: Boolean,
        immediate: Boolean
    ): Runnable {
        return object : Runnable {
            override fun run() {
                val view = getWebView() ?: return
                val webContentHeight = view.height
                // Returns without retrying while the web view has no height.
                if (webContentHeight <= 0) {
                    return
                }
                // The visible height is the stored top for that state minus the extra height. For
                // example, collapsedTop 900 and extra height 100 give 800.
                val cardVisibilityExpandHeight = if (isCardStaticExpand) {
                    expandedTop - getExtraHeight()
                } else {
                    collapsedTop - getExtraHeight()
                }
                // A non-positive height schedules another attempt 300 ms later, and this repeats
                // until the tops are set.
                if (cardVisibilityExpandHeight <= 0) {
                    // 卡片尚未展示时稍后重试
                    postExposeDelayed(isCardStaticExpand)
                    return
                }
                val webScrollViewHolder = (view.parent?.parent as? HScrollWebViewHolder)
                if (webScrollViewHolder != null) {
                    val webContentVisibileStart = webScrollViewHolder.scrollY
                    // For example, scrollY 50 plus 800 gives 850, capped at the web view's height.
                    val webContentVisibileEnd =
                            (webContentVisibileStart + cardVisibilityExpandHeight).coerceAtMost(webContentHeight)
                    HLogger.tag("V2CommonItemController")
                            .d("WebElementExposeRunnable isCardStaticExpand:$isCardStaticExpand, webContentVisibileStart:$webContentVisibileStart, webContentVisibileEnd:$webContentVisibileEnd")
                    h5Exposer.judgeWebContentExposeStatus(
                            webContentVisibileStart,
                            webContentVisibileEnd,
                            immediate,
                            "WebElementExposeRunnable"
                    )
                }
            }
        }
    }

    fun clearPendingExpose() {
        // Removes every pending callback on mainHandler, including retries that are still waiting.
        mainHandler.removeCallbacksAndMessages(null)
    }

    open fun onUnhandledBridgeCall(type: String, data: String?): Boolean {
        // The default false makes onMessage show the version-not-supported toast.
        return false
    }

    fun setCardStatus(lifecycleStatus: CardItemStatus) {
        // Setting LEFT here makes the next onShow call onCardShown.
        this.cardStatus = lifecycleStatus
    }

    companion object

}
