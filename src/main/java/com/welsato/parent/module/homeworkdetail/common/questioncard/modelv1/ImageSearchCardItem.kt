/*
 * Controls one image-search question card whose body is a WebView page, joining that page to
 * native actions, tracking and element-exposure checks. The page sends events into onMessage,
 * which opens video or web screens, submits asks and feedback, or switches the selected question;
 * the template JSON it renders comes from createTemplateData and onTemplateDataLoaded.
 * questionIndex selects currentItem, which feeds every tracking helper; lifecycleStatus gates both
 * card.show and immediate exposure checks. Sheet callbacks (onSelectionChanged, onStateChanged,
 * onPageScrolled) move the card view, store the expanded offsets and feed cardSlideHelper.
 * Exposure windows are computed from those offsets and the scroll holder's scrollY, so
 * onSelectionChanged should run before an expose runnable can yield a useful window.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.bytedance.mira.Mira
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageStack2
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_item.proto.Model_Item
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.basebiz.store.sp.OnlineClassroomSp
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.classroom.api.IClassRoomService
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkdetail.common.questioncard.CardItemStatus
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.push.api.IPushService
import com.welsato.parent.module.questioncard.base.ChargeAnswer
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemView
import com.welsato.parent.module.questioncard.h5expose.ElementExposer
import com.welsato.parent.module.video.api.IVideoService
import io.reactivex.functions.Consumer
import org.json.JSONArray
import org.json.JSONObject

abstract class ImageSearchCardItem :
    QuestionItemController<Model_ImageSearch.ImageSearchItem>(), ITrackHandler {
    companion object {
        // The ask alert's confirm button (SubmitDialogConfirmAction) runs these.
        internal fun submitHomeworkAskFor(item: ImageSearchCardItem) = item.submitHomeworkItemAsk()

        internal fun logAskEntranceConfirmFor(item: ImageSearchCardItem) = item.logAskEntranceConfirm()
    }

    /**
     * Cached template builder, created on the first createTemplateData call and cleared by
     * updateItem; while it is null, updateExtraData calls on it do nothing.
     */
    @Volatile
    private var dataHelper: QuestionTemplate? = null

    /**
     * Index into getItemData().items that selects currentItem; it is set from the
     * select_similar_question_index message and is not range-checked, so an out-of-range index
     * just makes currentItem null.
     */
    var questionIndex = 0
        private set

    /**
     * Read from the item extras when the item is bound; handleTrackEvent reports it 1-based as
     * question_index.
     */
    var itemIndex = 0
        private set

    /**
     * Sheet offset stored by onSelectionChanged; the expose runnable takes expandedTop minus the
     * extra height as the visible web height when the sheet is statically expanded.
     */
    @JvmField
    var expandedTop = 0

    /**
     * Counterpart of expandedTop, used for the visible height when the sheet is not in the
     * expanded state.
     */
    @JvmField
    var expandedBottom = 0

    /**
     * Next handler in the ITrackHandler chain, stored by setNextHandler and returned by
     * getNextHandler.
     */
    private var nextHandler: ITrackHandler? = null
    /**
     * Snapshot of the top page's params taken at the end of updateTrackPageParams; it is a
     * separate LogParams, so later replacements on the page do not change it, and
     * notifyItemIdChanged passes it to logQuestionLeft.
     */
    private var questionLogParams: LogParams? = null
    /**
     * Stays false until the first touch on the scroll holder; until then the holder's scroll
     * listener runs no exposure checks.
     */
    var exposeEnabled = false

    /**
     * Read once from the item extras on first access; later changes to the extras are not seen.
     */
    val imageUri: String? by lazy {
        getItemExtras()?.getString("img_uri")
    }

    /**
     * Keyed by the same hashCode string that createExtraData and onTemplateDataLoaded put into the
     * template as key, so native exposure state and the page share one identifier.
     */
    val h5Exposer = ElementExposer(hashCode().toString())
    /**
     * Every delayed expose runnable is posted here; clearPendingCallbacks empties it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as LEFT; onShow sets RESUME and onHide sets LEFT again.
     */
    var lifecycleStatus: CardItemStatus = CardItemStatus.LEFT

    /**
     * Tracks how far the question has been read; it receives isCardStaticExpand so it can query
     * the sheet state itself.
     */
    @JvmField
    var cardSlideHelper: QuestionLeftTracker = QuestionLeftTracker(this, ::isCardStaticExpand)

    /**
     * Null when items is null or questionIndex is outside the list.
     */
    val currentItem: Model_Item.Item?
        get() = getItemData().items?.getOrNull(questionIndex)

    override fun onItemBound() {
        super.onItemBound()
        // Falls back to 0 both when the extras are missing and when they have no item_index key.
        itemIndex = getItemExtras()?.getInt("item_index", 0) ?: 0
    }

    override fun onWebViewReady(webView: HWebView) {
        // On every size change the page is told through card.resize and the read tracker gets the
        // new height.
        webView.onSizeChanged = { _, currHeight, _, _ ->
            sendCardResizeEvent(webView)
            cardSlideHelper.updateExpandState(currHeight)
        }
    }

    /**
     * Reposts with isInit false after 300 ms; because the runnable calls this again while its
     * visible height is not positive, the retries continue every 300 ms until the height turns
     * positive, the runnable returns early for another reason, or clearPendingCallbacks runs.
     */
    private fun postElementExpose(isCardStaticExpand: Boolean) {
        mainHandler.postDelayed(WebElementExposeRunnable(isCardStaticExpand, false), 300)
    }

    /**
     * Builds a task that reports which part of the web content is on screen: the window starts at
     * the holder's scrollY and spans the visible height, capped at the WebView height. Example:
     * expanded, expandedTop 200, extra height 80 gives 120; scrollY 50 gives the window 50..170,
     * cut to 50..150 if the WebView is 150 tall.
     */
    private fun WebElementExposeRunnable(
        isCardStaticExpand: Boolean,
        isInit: Boolean
    ): Runnable {

        return Runnable {
                val webView = getWebView() ?: return@Runnable
                val contentHeight = webView.height
                // A WebView that is not laid out yet ends the task with no retry, unlike the
                // visible-height case below.
                if (contentHeight <= 0) {
                    return@Runnable
                }
                val visibleHeight =
                    if (isCardStaticExpand) expandedTop - getExtraHeight() else expandedBottom - getExtraHeight()
                if (visibleHeight <= 0) {
                    // 可见高度不足时延迟重试
                    postElementExpose(isCardStaticExpand)
                    return@Runnable
                }
                // The holder must be the WebView's grandparent; in any other layout the task does
                // nothing.
                val holder = webView.parent?.parent as? HScrollWebViewHolder ?: return@Runnable
                val webContentStart = holder.scrollY
                //webView可见底部
                val webContentVisibileEnd =
                    (visibleHeight + webContentStart).coerceAtMost(contentHeight)
                HLogger.tag("questioncard-module").d("WebElementExposeRunnable isCardStaticExpand:$isCardStaticExpand, webContentVisibileStart:$webContentStart, webContentVisibileEnd:$webContentVisibileEnd")
                h5Exposer.judgeWebContentExposeStatus(
                    webContentStart,
                    webContentVisibileEnd,
                    isInit,
                    "WebElementExposeRunnable",
                    )

        }
    }

    /**
     * Removes every pending message on mainHandler, which also stops a running retry chain of
     * postElementExpose.
     */
    fun clearPendingCallbacks() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onShow() {
        // True only on a LEFT to RESUME transition, so repeated onShow calls while already resumed
        // skip the final card.show.
        val isRealCardItemShow = lifecycleStatus === CardItemStatus.LEFT
        // Must be set before any refreshCardShowEvent call below, because sendCardShowEvent sends
        // only in RESUME.
        lifecycleStatus = CardItemStatus.RESUME
        HLogger.tag("questioncard-module").d("onResume cur controller hash:${hashCode()}, isRealCardItemShow:$isRealCardItemShow")
        // The delayed exposure check is posted only when a WebView exists; without one the height
        // passed on is 0.
        val webViewHeight = getWebView()?.let {
            postElementExpose(isCardStaticExpand())
            return@let it.height
        } ?: 0
        updateTrackPageParams()
        trackTeachingVideoImpression()
        bindScrollListeners()
        logAskEntranceShow()
        // When this flag is set, card.show is sent on every onShow, and a real show then sends it
        // a second time below.
        if (DefaultSharedPs.ifUpdateQuickAsk) {
            refreshCardShowEvent()
        }
        cardSlideHelper.updateExpandStateIfPositive(webViewHeight)
        if (isRealCardItemShow) {
            refreshCardShowEvent()
        }
    }

    private fun sendCardResizeEvent(webView: HWebView) {
        // Sends the event with no payload to the given WebView through the JS bridge.
        JsbridgeEventHelper.sendEvent("card.resize", null, webView as WebView)
    }

    /**
     * The page reports the elements to watch under checkKey; if the card is already resumed they
     * are checked at once with isInit true, otherwise checking waits for onShow or scrolling.
     */
    override fun onElementsChecked(checkKey: String, elements: JSONArray) {
        h5Exposer.updateElements(checkKey, elements)
        if (lifecycleStatus === CardItemStatus.RESUME) {
            WebElementExposeRunnable(isCardStaticExpand(), true).run()
        }
    }

    override fun onHide() {
        super.onHide()
        lifecycleStatus = CardItemStatus.LEFT
    }

    /**
     * Final dispatcher for page events; each branch reads its own payload format, and types not
     * listed go to handleCustomEvent, with a toast when that returns false.
     */
    final override fun onMessage(type: String, payload: String?) {
        HLogger.tag("module-homeworkcorre-common").d { "onMessage type:$type, payload:$payload" }
        when (type) {
            "click_charge_answer" -> {
                // The classroom entrance needs an Activity context; other contexts drop the click
                // before it is tracked.
                if (getItemContext() !is Activity) {
                    return
                }
                trackAskEntranceClick(true)
                // A card type of page selects the page banner source; every other card type uses
                // the item banner source.
                load(IClassRoomService::class.java).goClassRoomEntrance(getItemContext()!!, getCardType().let {
                    if(it == "page"){
                        "homework_page_banner"
                    }else{
                        "homework_item_banner"
                    }
                })
            }

            "feedback_is_helpful" ->
                (payload?.toIntOrNull())
                    ?.takeIf { it == 2 || it == 1 }
                    ?.let {
                        handleFeedbackHelpful(it == 1)
                    }

            "select_similar_question_index" -> {
                // Must be set before the calls below, since they all read currentItem; an
                // unparsable payload selects index 0.
                questionIndex = payload?.toIntOrNull() ?: 0
                // Writes the new index into the template extra data so it matches the native
                // index.
                dataHelper?.updateExtraData {
                    this.questionIndex = this@ImageSearchCardItem.questionIndex
                }
                updateTrackPageParams()
                trackTeachingVideoImpression()
                logSimilarQuestionShift()
            }

            "click_ai_solve_video" -> {
                // The payload must be JSON object text; a missing fullUrl is passed on as an empty
                // string.
                if (payload.isNullOrEmpty().not()) {
                    val fullUrl = JSONObject(payload!!).optString("fullUrl")
                    // 跳转到 ai 解法视频
                    getItemContext()?.apply {
                        load(WebViewService::class.java).startWebActivityAIVideoApplication(
                            this, fullUrl, getItemData().searchItemId.toString(), true, false
                        )
                    }
                    trackInteractionClick()
                }
            }

            "click_interaction_question_video" -> {
                // Here the raw payload string itself is passed on, not parsed as JSON.
                if (getItemContext() != null && payload != null) {
                    getItemContext()?.apply {
                        load(WebViewService::class.java).startWebActivityAIVideoOral(
                            this, payload, getItemData().searchItemId.toString(), true, false
                        )
                    }
                }
            }

            "click_interaction_question_video_with_feedback" -> {
                // Expects a JSON object with OralVideoLink, Stem and OralSolveItemType; nothing
                // happens when the link is empty.
                if (!payload.isNullOrEmpty()) {
                    val jsonObject = JSONObject(payload)
                    val videoLink = jsonObject.optString("OralVideoLink")
                    if (videoLink.isNotEmpty()) {
                        // The stem is cached and the solve type recorded as shown before the
                        // screen opens.
                        FeedbackDialogSp.instance.jsonCache = jsonObject.optString("Stem")
                        FeedbackDialogSp.instance.addShowedInteractionVideo(
                            jsonObject.optInt("OralSolveItemType")
                        )
                        getItemContext()?.apply {
                            load(WebViewService::class.java).startWebActivityAIVideoOral(
                                this, videoLink, getItemData().searchItemId.toString(), false, false
                            )
                        }
                        trackInteractionClick()
                    }
                }
            }

            "click_explain_question_video" -> {
                // Elvis binds tighter than the comparison, so this tests that the length is over
                // 2; for example the two-character payload [] is rejected.
                if (payload?.length ?: 0 > 2) {
                    // Tracked before playback, so the click event is logged even if
                    // playTeachingVideos later returns without an activity.
                    playTeachingVideoEntrance() // track
                    payload?.let {
                        playTeachingVideos(payload)
                    }
                }
            }
            "click_similar_video" -> {
                // Same length test as above; here the payload is one JSON object, not an array.
                if (payload?.length ?: 0 > 2) {
                    playTeachingVideoEntrance() // track
                    payload?.let {
                        playSimilarVideo(payload)
                    }
                }
            }

            "click_submit_question" -> {
                // An empty or null payload returns before the click is tracked.
                if (payload.isNullOrEmpty()) {
                    return
                }

                // 处理提交提问按钮点击
                val status: Int = JSONObject(payload).optInt("status")
                // Status 1 shows the ask alert, 3 opens the ask result page when a context and URL
                // exist, and every other status only tracks the click.
                when (status) {
                    1 -> {
                        // 未提问状态，弹出提问弹窗
                        showAskAlert()
                    }
                    3 -> {
                        if (getItemContext() != null && getItemData().loadAskResultUrl.isNotEmpty()) {
                            // 已经提问状态，跳转到loadAskResultUrl页面
                            load(WebViewService::class.java).startWebActivity2(getItemContext()!!, getItemData().loadAskResultUrl)
                        }
                    }
                    else -> {}
                }
                // Logged with seller self for every status that got this far, including 1 and 3.
                trackAskEntranceClick(false)
            }

            "webview_holder_scroll_to" -> {
                // A payload that does not parse as a float is ignored.
                payload?.toFloatOrNull()?.let {
                    onWebViewHolderScrollTo(it)
                }
            }

            else -> {
                // Subclasses get the unknown type first; only an unconsumed type shows the
                // not-supported toast.
                if (!handleCustomEvent(type, payload)) {
                    HToast.show(R.string.basebiz_cur_version_not_support_hint)
                }
            }
        }
    }

    /**
     * Subclasses override this and return true for the event types they handle.
     */
    open fun handleCustomEvent(type: String, payload: String?) = false

    /**
     * Shows the ask confirmation alert; it needs an Activity context and gets this item through
     * SubmitDialogBuilder.
     */
    private fun showAskAlert() {
        if (getItemContext() !is Activity) {
            return
        }
        HAlert.show(getItemContext() as Activity, SubmitDialogBuilder(this))
    }

    private fun submitHomeworkItemAsk() {
        // Identifies the ask by the search id and search item id, with the points supplied by the
        // subclass.
        val request = PB_Homework.HomeworkItemAskReq()
        request.homeworkId = getItemData().searchId
        request.searchItemId = getItemData().searchItemId
        request.points = getHomeworkPoints()
        // Bound to the item's lifecycle and run on the io scheduler with results on the main
        // thread, so onNext and onError can touch views and toasts.
        bindObservableLifeCycle(Pb_Service.homeworkItemAskRxJava(request).ioMain()).subscribe(
            object : HObserver<PB_Homework.HomeworkItemAskResp>() {
                override fun onNext(t: PB_Homework.HomeworkItemAskResp) {
                    // After a successful ask, notification permission is requested when the
                    // context is an Activity.
                    if (getItemContext() is Activity) {
                        load(IPushService::class.java).acquireNotificationAuth(getItemContext() as Activity)
                    }
                    // Only an askBannerStatus of 1 moves to 2. The day's ask count is bumped
                    // locally, and from 3 on, ifUpdateQuickAsk makes every later onShow call
                    // refreshCardShowEvent. updateItem then resets the template so it reflects
                    // the new status.
                    if (getItemData().askBannerStatus == 1) {
                        getItemData().askBannerStatus = 2
                        val userCounter =
                            load(ILoginService::class.java).userCounter
                        if (userCounter != null) {
                            userCounter.userHomeworkItemAskToday++
                            if (userCounter.userHomeworkItemAskToday >= 3) {
                                DefaultSharedPs.ifUpdateQuickAsk = true
                            }
                        }
                        updateItem(getItemData())
                    }
                    HLogger.tag("module-homeworkcorre-common").i("homeworkItemAsk success")
                    HToast.show(R.string.homeworkdetail_common_question_submit_dialog_toast_submit_success)
                }

                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag("module-homeworkcorre-common").e("homeworkItemAsk fall msg=$msg e=$e")
                    HToast.show(R.string.homeworkdetail_common_question_submit_dialog_toast_submit_fail)
                }
            }
        )
    }

    /**
     * Points sent with the ask request; each subclass supplies its own.
     */
    abstract fun getHomeworkPoints(): List<Model_Homework.Point>

    /**
     * Reads a value from the top page's extras and falls back to the previous page's extras when
     * that value is null or empty; returns null when neither has it.
     */
    fun getTrackExtraValue(key: String): String? {
        val reportValue = PageStack2.peekPage()?.pageInfo?.extras?.get(key)?.toString()
        if (reportValue.isNullOrEmpty()) {
            return PageStack2.peekPage()?.fromPageInfo?.extras?.get(key)?.toString()
        }
        return reportValue
    }

    /**
     * Copies the selected question's tracking fields into the top page's params and extras, then
     * snapshots the params into questionLogParams; with no top page or no pageInfo nothing
     * changes, and the old snapshot stays.
     */
    private fun updateTrackPageParams() {

        val currentPage = PageStack2.peekPage()
        currentPage?.pageInfo?.apply {
            addOrReplaceParams("item_type", getItemData().correctType.toString())

            val isAiSolvingVideoHit = isAiVideoHit()
            addOrReplaceParams("is_hit_ai_video", if (isAiSolvingVideoHit) "yes" else "no")
            if (isAiSolvingVideoHit) {
                addOrReplaceParams("has_ai_video", if (!isAiSolveEnabled()) "no" else "yes")
                addOrReplaceParams(
                    "ai_item_type",
                    getAiItemType(getItemData(), currentItem)
                )
                addOrReplaceParams(
                    "second_item_type",
                    getSecondItemType(getItemData())
                )
            } else {
                // When there is no AI video hit, the three AI keys are replaced with empty strings
                // so values left from a previous question do not remain in the params.
                addOrReplaceParamsNoCheck(
                    "has_ai_video", ""
                )
                addOrReplaceParamsNoCheck(
                    "ai_item_type", ""
                )
                addOrReplaceParamsNoCheck(
                    "second_item_type", ""
                )
            }
             // Unlike the params, the extras always get ai_item_type and second_item_type, whether
             // or not there is a hit.
             extras?.apply {
                put("question_id", getItemData().searchItemId.toString())
                put("item_type", getItemData().correctType.toString())
                put(
                    "ai_item_type",
                    getAiItemType(
                        getItemData(),
                        currentItem
                    )
                )
                put(
                    "second_item_type",
                    getSecondItemType(getItemData())
                )


            }

            // Copied entry by entry into a new LogParams, so later page changes do not alter the
            // snapshot.
            val copyParams = LogParams()
            val reportParams = this.getParams()
            reportParams.all.forEach {
                copyParams.put(it.key, it.value)
            }
            questionLogParams = copyParams
        }
    }

    /**
     * Returns 1000 when any top-level field has type 100003, 100002 or 100010; otherwise 5000 when
     * currentItem has an aiSolve whose type is non-null and not 0; otherwise an empty string.
     * Example: no such field and aiSolveType 2 gives 5000, aiSolveType 0 gives an empty string.
     */
    private fun getAiItemType(item: Model_ImageSearch.ImageSearchItem, questionItem: Model_Item.Item?) : String {
        val itemResult = item.fields.any { it.fieldType == 100003 || it.fieldType == 100002 || it.fieldType == 100010 }

        if (itemResult) return "1000"

        val aiSolve = questionItem?.aiSolve
        if (aiSolve == null || aiSolve.aiSolveType != 0) {
            if (currentItem?.aiSolve?.aiSolveType != null) return "5000"
        }
        return ""
    }

    /**
     * Only field type 100003 counts here, unlike getAiItemType; failing that, a non-null, non-zero
     * aiSolveType on currentItem is a hit. Example: only a 100002 field and no aiSolve gives
     * false, while getAiItemType still gives 1000.
     */
    private fun isAiVideoHit(): Boolean {
        val checkResult = getItemData().fields.any { it.fieldType == 100003 }

        if (!checkResult) {
            val aiSolve = currentItem?.aiSolve
            if (aiSolve != null && aiSolve.aiSolveType == 0) return false
            // The elvis is used only as a null test: a missing aiSolve or aiSolveType returns
            // false.
            currentItem?.aiSolve?.aiSolveType ?: return false
        }
        return true
    }

    // 判断在eht配置中ai解题视频的功能开关是否打开
    private fun isAiSolveEnabled(): Boolean {
        // True only when currentItem has enableAISolve set to true and isAiVideoHit also holds.
        return currentItem?.enableAISolve == true && isAiVideoHit()

    }

    /**
     * Picks the first non-zero value in this order: oral_item_type of the first field typed 100002
     * or 100010, OralSolveItemType of the first field typed 100003, then 5001 when currentItem has
     * a non-zero aiSolveType, else 9999. Example: a 100002 field with oral_item_type 0 and a
     * 100003 field with OralSolveItemType 7 gives 7.
     */
    private fun getSecondItemType(item: Model_ImageSearch.ImageSearchItem) : String {
        var secondItemType : String =""
        val firstOralItem = item.fields.find { it.fieldType == 100002 || it.fieldType == 100010 }
            if (firstOralItem != null)
            {
                // Field content is parsed as JSON object text; only the first matching field is
                // read, so later fields of the same type are ignored.
                val secondOralItemTypeJson = JSONObject(firstOralItem.content)
                val tmpType = secondOralItemTypeJson.optInt("oral_item_type")
                if (tmpType != 0 ) secondItemType = tmpType.toString()
            }

        if (secondItemType.isEmpty())
        {
            val firstOralItem5000 = item.fields.find { it.fieldType == 100003 }
            if (firstOralItem5000 != null)
            {
                val secondOralItemTypeJson = JSONObject(firstOralItem5000.content)
                val tmpType = secondOralItemTypeJson.optInt("OralSolveItemType")
                if (tmpType != 0 ) secondItemType = tmpType.toString()
            }

            if (secondItemType.isEmpty()){
                val aiSolve = currentItem?.aiSolve
                if (aiSolve == null || aiSolve.aiSolveType != 0) {
                    if (currentItem?.aiSolve?.aiSolveType != null) {
                        secondItemType = "5001"
                    }
                }
                if (secondItemType.isEmpty()) {
                    return "9999"
                }
            }
        }

        return secondItemType
    }

    /**
     * Moves the card, updates the read tracker and checks exposure while the sheet is dragged; the
     * exposure check needs the WebView and its holder.
     */
    override fun onPageScrolled(position: Int, positionOffsetPx: Float) {
        applyScrollOffset(positionOffsetPx)
        cardSlideHelper.checkFullyRead(positionOffsetPx)
        val webView = getWebView() ?: return
        val holder = webView.parent?.parent as? HScrollWebViewHolder ?: return
        val maxExposeHeight = holder.height
        // Card offset minus the extra height, rounded by adding 0.5 before truncating; example:
        // 500.4 minus 80 gives 420.
        val webContentStart = (positionOffsetPx - getExtraHeight() + 0.5f).toInt()
        // Checked only when the start lies between 1 and the holder height; example: with holder
        // height 600, 420 qualifies, then scrollY 100 gives the window 100..520, capped at the
        // WebView height.
        if (webContentStart in 1..maxExposeHeight) {
            val currentWebScrollY = holder.scrollY
            //webView可见底部
            val webContentEnd = (webContentStart + currentWebScrollY).coerceAtMost(webView.height)

            // Skips the check when the capped end does not lie past the scroll position, for
            // example when the WebView is shorter than scrollY.
            if(currentWebScrollY < webContentEnd){
                h5Exposer.judgeWebContentExposeStatus(
                    currentWebScrollY,
                    webContentEnd,
                    false,
                    "onCardSlide",
                )
            }
        }

    }

    /**
     * Stores both offsets for later expose runs, then places the card at the offset that matches
     * its new state and hands that state to the read tracker.
     */
    override fun onSelectionChanged(isExpanded: Boolean, expandedTop: Int, expandedBottom: Int) {
        this.expandedTop = expandedTop
        this.expandedBottom = expandedBottom
        applyScrollOffset(
            if (isExpanded) {
                expandedTop.toFloat()
            } else {
                expandedBottom.toFloat()
            }
        )
        cardSlideHelper.setCardState(isExpanded, expandedTop, expandedBottom)
    }

    /**
     * Called as the sheet moves; the card follows the raw offset and the tracker gets the same
     * value.
     */
    override fun onStateChanged(isExpanded: Boolean, posOffsetPx: Int) {
        applyScrollOffset(posOffsetPx.toFloat())
        cardSlideHelper.onScroll(posOffsetPx)
    }

    private fun applyScrollOffset(posOffsetPx: Float) {
        // Puts the card's top the extra height above the offset, so the web content starts exactly
        // at the offset; example: offset 300 with extra height 80 gives y 220.
        getCardView()?.y = posOffsetPx - getExtraHeight()
    }

    /** The card's top part above its web content (the extra view): the web content starts this far below the card's top. */
    fun getScrollOffset(): Int = getExtraHeight()

    /**
     * The view that applyScrollOffset moves; by default the root view, and subclasses may return
     * another view.
     */
    open fun getCardView(): View? {
        return getRootView()
    }

    /**
     * Logs helpful or not-helpful feedback under the subclass's event name; content is the chosen
     * option's text, empty for helpful.
     */
    open fun trackFeedback(isHelpful: Boolean, content: String) {
        getFeedbackEventName().log(
            this,
            Pair("image", imageUri),
            Pair("feedback_type", if (isHelpful) "useful" else "no_help"),
            Pair("feedback_content", content),
            Pair("search_item_id", getItemData().searchItemId.toString())
        )
    }

    private fun logAskEntranceShow() {

        // Two separate show events may be logged in one call: one with seller self when the ask
        // banner is shown, and one with seller eht when the classroom entrance is enabled and its
        // plugin is installed.
        if (getItemData().showAskBanner) {

            "ask_entrance_show".log(
                this,
                Pair("matrix_item_id", currentItem?.itemId?.toString()),
                Pair("seller", "self")
            )
        }
        if (OnlineClassroomSp.isEntranceEnable && Mira.isPluginInstalled("com.welsato.parent.module.classroom")) {
            "ask_entrance_show".log(
                this,
                Pair("matrix_item_id", currentItem?.itemId?.toString()),
                Pair("seller", "eht"),
                Pair("text", HSettings.ehtClassRoomEntranceSetting().buttonText)
            )
        }
    }

    /**
     * True marks a classroom (eht) click and false a submit-question (self) click; both send the
     * classroom button text.
     */
    private fun trackAskEntranceClick(type: Boolean) {
        "ask_entrance_click".log(
            this,
            Pair("matrix_item_id", currentItem?.itemId?.toString()),
            Pair("seller", if(type) "eht" else "self"),
            Pair("text", HSettings.ehtClassRoomEntranceSetting().buttonText)
        )
    }

    /**
     * Runs from the ask alert's confirm action through the companion function.
     */
    private fun logAskEntranceConfirm() {
        "ask_entrance_confirm".log(
            this,
            Pair("matrix_item_id", currentItem?.itemId?.toString()),
        )
    }

    /**
     * Maps subject code 1 to Chinese, 2 to math and 3 to English, and every other code to other;
     * handleTrackEvent sends the result as subject.
     */
    val subjectName: String
        get() = when (getItemData().subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        }

    /**
     * A vid on the first item video selects the own-video event; otherwise the similar-video
     * event, which is logged only when the similar video is flagged as such.
     */
    private fun playTeachingVideoEntrance() {
        if (currentItem?.itemVideos?.getOrNull(0)?.vid?.toString() == null) {
            // 相似视频
            trackSimilarVideoClick()
        } else {
            // 视频解析
            trackOwnVideoClick()
        }
    }

    private fun trackOwnVideoClick() {
        // Reached only when itemVideos has an element at index 0, so first() finds one there.
        val videoFormat =
            if (isLandscapeVideo(currentItem?.itemVideos?.first()?.videoModel)) "horizontal" else "vertical"

        "video_teaching_click".log(
            this,
            Pair("video_id", currentItem?.itemVideos?.getOrNull(0)?.vid?.toString()),
            Pair("search_item_id", getItemData().searchItemId.toString()),
            Pair("matrix_item_id", currentItem?.itemId?.toString()),
            Pair("is_similar", "0"),
            Pair("similarity", 100),
            Pair("manual_video_format", videoFormat)
        )
    }

    private fun trackSimilarVideoClick() {
        if (currentItem?.similarItemVideo?.isSimilarVideo == true) {
            // A missing similarity rate is reported as 0.
            val similarity = currentItem?.similarItemVideo?.similarRate ?: 0
            val videoFormat =
                if (isLandscapeVideo(currentItem?.similarItemVideo?.let { it.videoModel })) "horizontal" else "vertical"

            "video_teaching_click".log(
                this,
                Pair("video_id", currentItem?.similarItemVideo?.vid?.toString()),
                Pair("search_item_id", getItemData().searchItemId.toString()),
                Pair("matrix_item_id", currentItem?.itemId?.toString()),
                Pair("is_similar", "1"),
                Pair("similarity", similarity),
                Pair("manual_video_format", videoFormat)
            )
        }
    }

    // video_list.video_1 宽大于高时为横屏视频
    fun isLandscapeVideo(videoModel: String?): Boolean {
        // Returns false for a null or empty model, a missing video_list or video_1 entry, or any
        // parse error, including getLong on a missing vwidth or vheight. Example: 1280 by 720
        // gives true; equal sizes give false.
        return try {
            if (videoModel.isNullOrEmpty()) return false
            return JSONObject(videoModel).optJSONObject("video_list")
                ?.optJSONObject("video_1")?.run {
                    val width = this.getLong("vwidth")
                    val height = this.getLong("vheight")
                    return width > height
                } ?: false
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Logged after the page switches to another similar question.
     */
    fun logSimilarQuestionShift() {
        "homework_similar_question_shift".log(
            this,
            Pair("matrix_item_id", currentItem?.itemId?.toString()),
            Pair("search_item_id", getItemData().searchItemId.toString())
        )
    }

    /**
     * Uses the same vid test as playTeachingVideoEntrance to choose between own and similar video
     * impressions.
     */
    private fun trackTeachingVideoImpression() {
        if (currentItem?.itemVideos?.getOrNull(0)?.vid?.toString() == null) {
            // 相似视频
            trackSimilarVideoImpression()
        } else {
            // 视频解析
            trackOwnVideoImpression()
        }
    }

    private fun trackOwnVideoImpression() {
        val vid = currentItem?.itemVideos?.getOrNull(0)?.vid?.toString()
        // The page params are updated before the vid check, so they change even when no event is
        // logged.
        PageStack2.peekPage()?.apply {
            pageInfo?.addOrReplaceParams("is_similar", "0")
            pageInfo?.addOrReplaceParams("similarity", 100)
        }
        if (vid == null) {
            return
        }
        "homework_video_impression".log(
            this,
            Pair("image", imageUri),
            Pair("video_id", vid),
            Pair("matrix_item_id", currentItem?.itemId?.toString()),
            Pair("type", "item"),
            Pair("search_item_id", getItemData().searchItemId.toString()),
            Pair("is_similar", "0"),
            Pair("similarity", 100)
        )
    }

    private fun trackSimilarVideoImpression() {
        // When the video is not flagged as similar, only the page params are set (0 and 0),
        // replacing values a previous question may have left.
        val isSimilarVideo = currentItem?.similarItemVideo?.isSimilarVideo == true
        val similarity = currentItem?.similarItemVideo?.similarRate ?: 0

        if (isSimilarVideo) {
            PageStack2.peekPage()?.apply {
                pageInfo?.addOrReplaceParams("is_similar", "1")
                pageInfo?.addOrReplaceParams("similarity", similarity)
            }
            "homework_video_impression".log(
                this,
                Pair("image", imageUri),
                Pair("video_id", currentItem?.similarItemVideo?.vid?.toString()),
                Pair("matrix_item_id", currentItem?.itemId?.toString()),
                Pair("type", "item"),
                Pair("search_item_id", getItemData().searchItemId.toString()),
                Pair("is_similar", "1"),
                Pair("similarity", similarity)
            )
        } else {
            PageStack2.peekPage()?.apply {
                pageInfo?.addOrReplaceParams("is_similar", "0")
                pageInfo?.addOrReplaceParams("similarity", 0)
            }
        }
    }

    private fun trackInteractionClick() {
        "interaction_click".log(this)
    }

    /**
     * Compared against page in onMessage to pick the classroom entrance source.
     */
    abstract fun getCardType(): String

    /**
     * Passed to QuestionTemplate.create when the template is built.
     */
    abstract fun getItemPosition(): Int

    /**
     * Event name used by trackFeedback.
     */
    abstract fun getFeedbackEventName(): String

    abstract fun getPageKey(): String

    /**
     * Records the answer in the template's help status for the selected question (1 helpful, 2
     * not), then reports it: helpful submits option 5 at once, while not helpful lets the user
     * pick an option in a bottom dialog.
     */
    private fun handleFeedbackHelpful(isHelpful: Boolean) {
        dataHelper?.updateExtraData {
            helpStatus[this@ImageSearchCardItem.questionIndex] = if (isHelpful) 1 else 2
        }

        // Captured when the handler runs, so a question switch while the dialog is open does not
        // change the reported item id.
        val itemId = currentItem?.itemId ?: 0L
        val submitItem: (ChoiceItemBottomDialog.ChoiceItem) -> Unit = {
            val req = PB_Feedback.ErrorReportReq()
            req.itemType = 13
            req.itemId = getItemData().searchId
            req.itemId2 = itemId
            req.itemId3 = getItemData().searchItemId
            req.itemId4 = getItemData().searchCorrectId
            req.options = listOf(it.feedbackOption)
            Pb_Service.feedbackErrorReportRxJava(req).ioMain()
                .subscribe(
                    Consumer<PB_Feedback.ErrorReportResp> { resp ->
                        HLogger.tag("module-homeworkcorre-common").i("feedbackErrorReportRxJava success resp=$resp")
                    },
                    Consumer<Throwable> { e ->
                        HToast.show(R.string.homeworkdetail_common_question_submit_dialog_toast_submit_fail)
                        HLogger.tag("module-homeworkcorre-common").e("feedbackErrorReportRxJava fall e=$e")
                    }
                )
            trackFeedback(isHelpful, it.text)
        }
        if (isHelpful) {
            submitItem(ChoiceItemBottomDialog.ChoiceItem(5, ""))
        } else {
            // With no live activity the dialog is skipped, although the help status has already
            // been written.
            val activity = getActivity()?.takeIf { it.isFinishing.not() && !it.isDestroyed } ?: return
            ChoiceItemBottomDialog.newBuilder().build(activity)?.apply {
                setChoiceInvoker(submitItem)
                show()
            }
        }
    }

    /**
     * The payload is a JSON array and only its first object is used; a landscape first video opens
     * the Flutter landscape page, and any other video opens the native teaching video screen.
     */
    private fun playTeachingVideos(video: String) {
        // Page extras are updated even when no activity is available and nothing plays.
        PageStack2.peekPage()?.apply {
            pageInfo?.extras?.apply {
                put("question_id", getItemData().searchItemId.toString())
                put("matrix_item_id", currentItem?.itemId?.toString())
            }
        }
        getActivity()?.apply {
            // An empty array, or a first element that is not an object, returns before anything
            // opens.
            val videoInfo = JSONArray(video).optJSONObject(0) ?: return
            val videoModel = videoInfo.optString("videoModel")
            if (isLandscapeVideoList(JSONObject(videoModel))) {
                load(IFlutterService::class.java).toHFlutterPage(
                    this,
                    "/landscape_video",
                    "",
                    hashMapOf("video_infos" to videoModel)
                )
            } else {
                // 正常竖屏页面
                startTeachingVideo(this, videoInfo, videoModel)

            }
        }
    }

    // video_list 中第一个视频宽大于高时为横屏视频
    private fun isLandscapeVideoList(videoModel: JSONObject): Boolean {
        // Unlike isLandscapeVideo, this uses whichever key comes first in video_list, not video_1
        // by name; a missing size yields NaN from optDouble, so the comparison is false.
        val videoList = videoModel.optJSONObject("video_list") ?: return false
        val keys = videoList.keys()
        if (keys.hasNext()) {
            val video = videoList.optJSONObject(keys.next())
            if (video != null) {
                return video.optDouble("vwidth") > video.optDouble("vheight")
            }
        }
        return false
    }

    /**
     * Opens the native teaching video screen with values read from videoInfo; missing fields
     * become empty strings, and canPlay becomes false.
     */
    private fun startTeachingVideo(activity: Activity, videoInfo: JSONObject, videoModel: String) {

        val cover = videoInfo.optString("coverImage")
        val canPlay = videoInfo.optBoolean("canPlay", false)
        val vid = videoInfo.optString("vid")
        load(IVideoService::class.java).startTeachingVideoUI(
            activity,
            vid,
            getItemData().searchItemId.toString(),
            videoModel,
            cover,
            canPlay,
            false,
            false,
            100
        )
    }
    /**
     * Here the payload is one JSON object, not an array; the similarity comes from currentItem, 0
     * when absent.
     */
    private fun playSimilarVideo(video: String) {
        PageStack2.peekPage()?.apply {
            pageInfo?.extras?.apply {
                put("question_id", getItemData().searchItemId.toString())
                put("matrix_item_id", currentItem?.itemId?.toString())
            }
        }
        getActivity()?.let {
            val videoInfo = JSONObject(video)
            val cover = videoInfo.optString("coverImage")
            val videoModel = videoInfo.optString("videoModel")
            val canPlay = videoInfo.optBoolean("canPlay", false)
            val vid = videoInfo.optString("vid")
            load(IVideoService::class.java).startTeachingVideoUI(
                it,
                vid,
                getItemData().searchItemId.toString(),
                videoModel,
                cover,
                canPlay,
                false,
                true,
                currentItem?.similarItemVideo?.similarRate?:0
            )
        }
    }

    /**
     * Changes the template extra data, then asks for card.show; the change is skipped while no
     * template exists, but the refresh still runs.
     */
    fun updateExtraData(invoker: QuestionTemplateData.ExtraData.() -> Unit) {
        dataHelper?.updateExtraData(invoker)
        refreshCardShowEvent()
    }

    /**
     * Adds this item's identifiers and content types to every event routed through this handler,
     * then merges the top page's params into the event with putAllIfNotExit.
     */
    override fun handleTrackEvent(event: Event) {
        event.params.apply {
            put("search_item_id", getItemData().searchItemId.toString())
            put("item_type", getItemData().correctType.toString())
            put("question_id", getItemData().searchItemId.toString())
            put("item_id", (currentItem?.itemId ?: 0L).toString())
            // 1-based: itemIndex 0 is reported as 1.
            put("question_index", (itemIndex + 1).toString())
            put("correct_item_id", getItemData().searchCorrectId.toString())
            put("subject", subjectName)
            put("text_explain_type", textExplainType)
            put("text_answer_type", textAnswerType)
            put("video_type", videoType)
        }
        PageStack2.peekPage()?.apply {
            pageInfo?.params?.apply {
                event.params.putAllIfNotExit(this)
            }
        }
    }

    /**
     * Content tags are searched across the whole item and all its sub-items, while the manual
     * check looks only at currentItem; ai wins over manual, and manual wins over not_hit.
     */
    val textExplainType: String
        get() {
            if (hasTagInFields("hint") || ImageSearchItemUtils.isRenderable(getItemData())) {
                return "ai"
            }
            val currentItemHint = currentItem?.bundler?.hint
            if (currentItemHint?.isNotEmpty() == true) {
                return "manual"
            }
            return "not_hit"
        }

    /**
     * True when the tag appears on any top-level field or on a field of any sub-item.
     */
    private fun hasTagInFields(tag: String) : Boolean {
        // item级别 & fields级别， tag
        return (getItemData().fields.any { (it.tags.contains(tag)) } ||
            getItemData().items.any {
                it.fields.any { it.tags.contains(tag) }
            })
    }

    /**
     * Same order as textExplainType, using the answer tag and the current item's answer.
     */
    val textAnswerType: String
        get() {
            if (hasTagInFields("answer")) {
                return "ai"
            }

            val currentItemAnswer = currentItem?.bundler?.answer
            if (currentItemAnswer?.isNotEmpty() == true) {
                return "manual"
            }
            return "not_hit"
        }

    /**
     * Checks ai, then manual, then similar, then not_hit; a non-empty item video list means
     * manual.
     */
    val videoType: String
        get() {
            if (hasTagInFields("video")) {
                return "ai"
            }
            val currentItemTeachingVideo = currentItem?.itemVideos
            if (!currentItemTeachingVideo.isNullOrEmpty()) {
                return "manual"
            }
            if (currentItem?.similarItemVideo?.isSimilarVideo == true) {
                return "similar"
            }
            return "not_hit"
        }

    final override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    final override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    /**
     * Built only once; later calls return the same JSON until updateItem clears dataHelper, so any
     * extra data is fixed when the first call runs.
     */
    final override fun createTemplateData(): JSONObject {
        if (dataHelper == null) {
            dataHelper = QuestionTemplate.create(getItemPosition(), getItemData(), createExtraData())
        }
        return dataHelper!!.templateJson
    }

    /**
     * The subclass's ExtraData, plus the classroom charge-answer texts when that entrance is
     * enabled and its plugin is installed.
     */
    private fun createExtraData() = newExtraData().also {
        if (OnlineClassroomSp.isEntranceEnable && Mira.isPluginInstalled("com.welsato.parent.module.classroom")) {
            val c = HSettings.ehtClassRoomEntranceSetting()

            it.chargeAnswer = ChargeAnswer(
                c.titleHasRemain,
                c.titleNoRemain,
                c.buttonText,
                c.subTitleNoRemain
            )
        }
        // 每个item唯一的key
        it.key = hashCode().toString()
    }

    abstract fun newExtraData(): QuestionTemplateData.ExtraData

    /**
     * Makes sure extraData exists, then adds the environment label (env 1 gives boe, 2 gives ppe,
     * otherwise prod), the env header, today's ask count (0 without a user counter) and the item
     * key.
     */
    override fun onTemplateDataLoaded(templateData: JSONObject) {
        var extraData = templateData.optJSONObject("extraData")
        if (extraData == null) {
            extraData = JSONObject()
            templateData.put("extraData", extraData)
        }
        extraData.put(
            "env",
            if (BoeInterceptor.hasEnv(1)) {
                "boe"
            } else if (BoeInterceptor.hasEnv(2)) {
                "ppe"
            } else {
                "prod"
            }
        )
        extraData.put("envVar", BoeInterceptor.envHeader)
        val userCounter: Model_User.UserCounter? =
            load(ILoginService::class.java).userCounter
        extraData.put("userHomeworkItemAskToday", userCounter?.userHomeworkItemAskToday ?: 0)
        // 每个item唯一的key
        extraData.put("key", hashCode().toString())
    }

    /**
     * Clears the tracker's fully-read state.
     */
    fun notifySlideRefresh() {
        cardSlideHelper.resetFullyRead()
    }

    private fun isCardStaticExpand(): Boolean {
        // getView() must be a QuestionItemView; the plain cast throws otherwise.
        val behavior: HBottomSheetBehavior<View>? = (getView() as QuestionItemView).getBottomSheet()
        // 3: 展开状态
        return behavior != null && behavior.state == 3
    }

    /**
     * Hands the stored params snapshot and the subclass's send callback to the tracker for the
     * question-left log.
     */
    fun notifyItemIdChanged(itemId: Long) {
        cardSlideHelper.logQuestionLeft(itemId, getSendEventCallback(), questionLogParams)
    }

    /**
     * Default callback does nothing; subclasses return one that sends the JSON built by the
     * tracker.
     */
    open fun getSendEventCallback(): (JSONObject) -> Unit {
        return {}
    }

    /**
     * Marks the tracker fully read.
     */
    private fun resetCardSlideHelper() {
        cardSlideHelper.markFullyRead()
    }

    /**
     * Runs on every onShow and assigns the listeners again, replacing any set earlier; without the
     * holder grandparent nothing is bound.
     */
    private fun bindScrollListeners() {
        val webView = getWebView() ?: return
        val holder = webView.parent?.parent as? HScrollWebViewHolder ?: return
        // A touch turns on scroll exposure, and when the sheet is expanded and the holder can
        // still scroll down, it marks the question fully read.
        holder.touchListener = {
            exposeEnabled = true
            if (isCardStaticExpand() && holder.canScrollDown()) {
                resetCardSlideHelper()
            }
        }
        holder.scrollChangedListener = { _: Int, currTop: Int, _: Int, _: Int ->
            if (exposeEnabled && isCardStaticExpand()) {
                // The window is the holder's height from the new top, capped at the WebView
                // height; example: top 300, holder 600, WebView 800 gives 300..800.
                val webViewHolderEnd = (holder.height + currTop).coerceAtMost(webView.height)
                h5Exposer.judgeWebContentExposeStatus(
                    currTop,
                    webViewHolderEnd,
                    false,
                    "scrollChangedListener",
                    )
            }
        }
    }

    override fun updateItem(newValue: Model_ImageSearch.ImageSearchItem) {
        // Cleared before super runs, so the next createTemplateData call builds the template from
        // newValue.
        dataHelper = null
        super.updateItem(newValue)
    }

    override fun <ITEN> createItemKey(item: ITEN): QuestionItemKey {
        // The cast throws for any item that is not an ImageSearchItem; the key string joins both
        // ids, so ids 12 and 34 give 12_34.
        val searchItem = item as Model_ImageSearch.ImageSearchItem
        return ImageSearchItemKey(
            "${searchItem.searchItemId}_${searchItem.searchCorrectId}",
            searchItem.searchItemId,
            searchItem.searchCorrectId
        )
    }

    /**
     * Open so subclasses can change how the show event is refreshed; by default it calls
     * sendCardShowEvent.
     */
    open fun refreshCardShowEvent() {
        sendCardShowEvent()
    }

    private fun sendCardShowEvent() {
        getWebView()?.also {
            HLogger.tag("questioncard-module").i("sendCardShowEvent objHash:${this.hashCode()}, lifecycleStatus:$lifecycleStatus, webView.bridgeMethod.loadComplete:${it.bridgeMethod.isLoadComplete()}")
            // Sends card.show only when the card is resumed and the bridge reports the page
            // loaded; otherwise the call only logs.
            if (lifecycleStatus == CardItemStatus.RESUME && it.bridgeMethod.isLoadComplete()) {
                HLogger.tag("questioncard-module").i("sendCardShowEvent real call")
                JsbridgeEventHelper.sendEvent("card.show", null, it as WebView)
            }
        }
    }

    /**
     * Default ignores the scroll-to request from the page; subclasses override it.
     */
    open fun onWebViewHolderScrollTo(offset: Float) {}

    open fun onCardOffsetChanged(start: Int, end: Int) {}
}
