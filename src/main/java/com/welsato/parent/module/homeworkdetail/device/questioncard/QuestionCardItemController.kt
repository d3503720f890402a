/*
 * Drives one question card whose content is a web page: it turns bridge events from the page into
 * navigation, dialogs, feedback requests and analytics, and it supplies per-item track parameters
 * as a handler in a tracking chain. onDataBound reads the item position, and onRelease wires the
 * web view and touch listener, refreshes page params and logs the first impressions. selectedIndex
 * picks the current sub item, and matrixItem is derived from it, so changing it changes the output
 * of every tracker and type helper. refreshTrackParams writes into the top page of PageStack2 and
 * snapshots the result into cachedParams, which updateItemId later hands to scrollTracker. Layout
 * callbacks adjust the root view's bottom margin and feed scroll state to scrollTracker.
 */
package com.welsato.parent.module.homeworkdetail.device.questioncard

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.mira.Mira
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageStack2
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.service.proto.Pb_Service
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.basebiz.store.sp.OnlineClassroomSp
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.classroom.api.IClassRoomService
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayerBridge
import com.welsato.parent.module.homeworkdetail.device.correction.searchCorrectId
import com.welsato.parent.module.homeworkdetail.device.correction.solveItem
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard_device.ChargeAnswer
import com.welsato.parent.module.questioncard_device.biz.QuestionTemplateData
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemView
import com.welsato.parent.module.video.api.IVideoService
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * Subclasses supply the source page, extra data, event name and sub page, and may also take over
 * unknown bridge types and annotation removal.
 */
abstract class QuestionCardItemController : QuestionItemController(), ITrackHandler {

    // ==================== 委托对象 ====================

    @JvmField
    var scrollTracker = CardScrollTracker(this, ::isCardStaticExpand)

    // ==================== 元数据 ====================

    val imageUri: String? by lazy { getArgs()?.getString("img_uri") }

    @Volatile
    var questionData: QuestionCardPayload? = null
    /**
     * Only the "select_similar_question_index" bridge event changes this value, and non-numeric
     * data resets it to 0.
     */
    var selectedIndex = 0
        private set

    /**
     * Reported one-based in handleTrackEvent, so an itemIndex of 2 is sent as question_index "3".
     */
    var itemIndex = 0
        private set

    /**
     * Stays null until refreshTrackParams completes, and it keeps its old value when a refresh
     * returns early.
     */
    private var cachedParams: LogParams? = null

    /**
     * Computed again on every read, so each tracker sees the sub item that is current at call
     * time; with 3 sub items and selectedIndex 5, getOrNull yields null and every caller takes its
     * null branch.
     */
    val matrixItem: Pb_SEARCH_SDK.Item?
        get() = getImageSearchItem().subItems?.getOrNull(selectedIndex)?.matrixItem

    // ==================== 生命周期 ====================

    override fun onDataBound() {
        super.onDataBound()
        // A missing args bundle and a missing key both give 0.
        itemIndex = getArgs()?.getInt("item_index", 0) ?: 0
    }

    /**
     * The size listener keeps scrollTracker in sync on later layout changes, while the height read
     * now is 0 when there is no web view. Track params are refreshed before any logging, so the
     * impression events below carry this item's types.
     */
    override fun onRelease() {
        val webViewHeight = getWebView()?.apply {
            onSizeChanged = { _, h, _, _ -> scrollTracker.refreshExpandState(h) }
        }?.height ?: 0

        refreshTrackParams()
        trackVideoImpressionIfAny()

        setupTouchListener()
        trackAskEntranceShow()
        // The web view is reloaded only when this shared preference flag is set.
        if (DefaultSharedPs.ifUpdateQuickAsk) {
            updateWebView()
        }

        // Receives the height captured before the other setup, which is 0 when there is no web
        // view.
        scrollTracker.refreshExpandStateIfPositive(webViewHeight)
    }

    // ==================== WebView bridge ====================

    final override fun handleCardEvent(type: String, data: String?) {
        HLogger.tag("module-homeworkcorre-device").d { "HCommonItemController onBridgeCall type=$type, data=$data" }
        when (type) {
            "feedback_is_helpful" -> when (data?.toIntOrNull()) {
                1 -> showFeedbackDialog(true)
                2 -> showFeedbackDialog(false)
            }

            "click_charge_answer" -> {
                // A null or non-Activity context returns before the click is tracked, because the
                // entrance needs an Activity to launch from.
                if (getContext() !is Activity) return
                trackAskEntranceClick(true)
                // A source page of "page" maps to the page banner label, and any other value maps
                // to the item banner label.
                load(IClassRoomService::class.java).goClassRoomEntrance(
                    getContext()!!,
                    if (getSourcePage() == "page") "homework_page_banner" else "homework_item_banner",
                )
            }

            "click_explain_question_video" -> {
                // Data of two characters or fewer, such as "[]", is treated as carrying no video
                // and is ignored; otherwise openExplainVideo parses it as a JSON array.
                if ((data?.length ?: 0) > 2) {
                    trackVideoClick()
                    data?.let { openExplainVideo(it) }
                }
            }

            "click_similar_video" -> {
                if ((data?.length ?: 0) > 2) {
                    trackVideoClick()
                    onSimilarVideoClick(data ?: "")
                }
            }

            "click_interaction_question_video_with_feedback" -> {
                // Malformed JSON makes JSONObject throw here, and this method does not catch the
                // exception.
                if (data.isNullOrEmpty()) return
                val json = JSONObject(data)
                val link = json.optString("OralVideoLink")
                if (link.isNotEmpty()) {
                    val stem = json.optString("Stem")
                    // Stem and OralSolveItemType are stored in the shared preference singleton
                    // before the launch; missing keys store "" and 0.
                    FeedbackDialogSp.instance.jsonCache = stem
                    val oralSolveItemType = json.optInt("OralSolveItemType")
                    FeedbackDialogSp.instance.cacheIndex = oralSolveItemType
                    getContext()?.let {
                        load(WebViewService::class.java)
                            .startWebActivityAIVideoOral(
                                it, link,
                                getImageSearchItem().searchItemId.toString(),
                                false, true,
                            )
                    }
                    // Tracked whenever the link is non-empty, even if a null context skipped the
                    // launch.
                    trackInteractionClick()
                }
            }

            "click_interaction_question_video" -> {
                getContext()?.let {
                    // The raw data string is used as the URL with no length check; null data
                    // launches nothing. The fourth argument is true here and false in the feedback
                    // variant above.
                    if (data != null) {
                        load(WebViewService::class.java)
                            .startWebActivityAIVideoOral(
                                it, data,
                                getImageSearchItem().searchItemId.toString(),
                                true, true,
                            )
                    }
                }
            }

            "click_submit_question" -> {
                if (data.isNullOrEmpty()) return
                val json = JSONObject(data)
                // Status 1 asks for confirmation and status 3 opens the ask-result page; any other
                // status does nothing. The click at the end is still logged for every status once
                // the data has parsed.
                when (json.optInt("status")) {
                    1 -> showSubmitConfirm()
                    3 -> {
                        getContext()?.let {
                            // A null or empty result URL skips the launch.
                            if (getHomeworkItem()?.loadAskResultUrl?.length ?: 0 > 0) {
                                load(WebViewService::class.java).startWebActivity2(
                                    getContext()!!,
                                    getHomeworkItem()?.loadAskResultUrl ?: "",
                                )
                            }
                        }
                    }

                    else -> {}
                }
                trackAskEntranceClick(false)
            }

            "click_ai_solve_video" -> {
                if (data.isNullOrEmpty()) return
                // A missing fullUrl becomes "" and is still passed to the launcher.
                val fullUrl = JSONObject(data).optString("fullUrl")
                getContext()?.let {
                    load(WebViewService::class.java)
                        .startWebActivityAIVideoApplication(
                            it, fullUrl,
                            getImageSearchItem().searchItemId.toString(),
                            true, true,
                        )
                }
                trackInteractionClick()
            }

            "audio.operate" -> {
                val wv = getWebView()
                // Both the web view and the data are required; if either is missing, only an error
                // is logged.
                if (wv != null && data != null) {
                    AudioPlayerBridge.playFromParam(wv, data)
                } else {
                    HLogger.tag("HCommonItemController").e("webview or data is null data is $data")
                }
            }

            "remove_parents_annotation" -> {
                val wv = getWebView()
                if (wv != null && data != null) {
                    onRemoveAnnotation(wv, data)
                } else {
                    HLogger.tag("HCommonItemController")
                        .e("webview or data is null data is $data")
                }
            }

            "select_similar_question_index" -> {
                // The order matters: matrixItem now points at the new sub item, so params are
                // refreshed before the impression is logged, and the impression then carries that
                // item's types.
                selectedIndex = data?.toIntOrNull() ?: 0
                questionData?.updateExtraData { questionIndex = selectedIndex }
                refreshTrackParams()
                trackVideoImpressionIfAny()
                trackSimilarQuestionShift()
            }

            "webview_holder_scroll_to" -> data?.toFloatOrNull()?.let { scrollWebView(it) }
            else -> {
                // Types handled nowhere else go to the subclass hook, and a false result shows the
                // unsupported-version toast.
                if (!handleBridgeCall(type, data)) {
                    HToast.show(R.string.basebiz_cur_version_not_support_hint)
                }
            }
        }
    }

    // ==================== Dialog ====================

    private fun showSubmitConfirm() {
        // No dialog is shown unless the context is an Activity.
        val activity = getContext() as? Activity ?: return
        HAlert.show(activity) {
            titleId = R.string.homeworkdetail_device_question_submit_dialog_title
            messageId = R.string.homeworkdetail_device_question_submit_dialog_message
            buttonLeftId = R.string.homeworkdetail_device_question_submit_dialog_button_left
            buttonRightId = R.string.homeworkdetail_device_question_submit_dialog_button_right
            closeIconShown = false
            // Only the right button has an action here: it submits, logs the confirm event and
            // dismisses, in that order.
            actionRight {
                onSubmitConfirmed()
                trackAskEntranceConfirm()
                dismiss()
            }
        }
    }

    // ==================== 滚动委托 ====================

    open fun scrollWebView(value: Float) {
        // Open so subclasses can route the offset differently.
        view.onDragOffset(value)
    }

    // ==================== 事件参数构建 ====================

    fun getSearchPageTag(key: String): String? {
        // Extras of the current page win; extras of the page it came from are used only when the
        // current value is null or empty.
        val tag = PageStack2.peekPage()?.pageInfo?.extras?.get(key)?.toString()
        return if (tag.isNullOrEmpty()) {
            PageStack2.peekPage()?.fromPageInfo?.extras?.get(key)?.toString()
        } else {
            tag
        }
    }

    /**
     * Writes the item's type params into the top page's params and extras, then copies every param
     * into a fresh LogParams. With no top page or a null pageInfo, it returns early and leaves
     * both untouched.
     */
    private fun refreshTrackParams() {
        val pageTrackable = PageStack2.peekPage() ?: return
        val pageInfo = pageTrackable.pageInfo ?: return

        val itemType = getImageSearchItem().solveItem?.autoSolveType?.toString() ?: ""
        // Becomes "" when there is no solveItem or autoSolveType.
        pageInfo.addOrReplaceParams("item_type", itemType)

        val isHit = isAiVideoHit()
        pageInfo.addOrReplaceParams("is_hit_ai_video", if (isHit) "yes" else "no")

        if (isHit) {
            pageInfo.addOrReplaceParams("has_ai_video", if (hasAiVideo()) "yes" else "no")
            pageInfo.addOrReplaceParams("ai_item_type", getAiItemType(getImageSearchItem(), matrixItem))
            pageInfo.addOrReplaceParams("second_item_type", getSecondItemType(getImageSearchItem()))
        } else {
            pageInfo.addOrReplaceParamsNoCheck("has_ai_video", "")
            pageInfo.addOrReplaceParamsNoCheck("ai_item_type", "")
            pageInfo.addOrReplaceParamsNoCheck("second_item_type", "")
        }

        // The extras receive the same four values whether or not the item is a hit; null extras
        // are skipped.
        pageInfo.extras?.apply {
            put("question_id", getImageSearchItem().searchItemId.toString())
            put("item_type", itemType)
            put("ai_item_type", getAiItemType(getImageSearchItem(), matrixItem))
            put("second_item_type", getSecondItemType(getImageSearchItem()))
        }

        cachedParams = LogParams().apply {
            pageInfo.params.all.forEach { (k, v) -> put(k, v) }
        }
    }

    /**
     * Tries sources in priority order and never returns "": the first field of type 100002 or
     * 100010 whose oral_item_type is non-zero; else the first field of type 100003 whose
     * OralSolveItemType is non-zero; else "5001" if the matrix item's aiSolveType is non-null and
     * not 0; else "9999". For example, content {"oral_item_type":7} gives "7". A zero value counts
     * as absent, and invalid field content makes JSONObject throw.
     */
    private fun getSecondItemType(v: Pb_SEARCH_SDK.ImageSearchItemV2): String {
        var secondType = ""
        v.solveItem?.fields?.firstOrNull {
            it.fieldType == 100002 || it.fieldType == 100010
        }?.let { field ->
            JSONObject(field.content).optInt("oral_item_type").let {
                if (it != 0) secondType = it.toString()
            }
        }
        if (secondType.isEmpty()) {
            v.solveItem?.fields?.firstOrNull {
                it.fieldType == 100003
            }?.let { field ->
                JSONObject(field.content).optInt("OralSolveItemType").let {
                    if (it != 0) secondType = it.toString()
                }
            }
            if (secondType.isEmpty()) {
                if (matrixItem?.aiSolve?.aiSolveType == 0 &&
                    matrixItem != null &&
                    matrixItem?.aiSolve != null
                ) {
                    secondType = ""
                } else if (matrixItem?.aiSolve?.aiSolveType != null) {
                    secondType = "5001"
                }
                if (secondType.isEmpty()) {
                    secondType = "9999"
                }
            }
        }
        return secondType
    }

    /**
     * Gives "1000" if any field has one of the three listed types; "" if aiSolveType is 0; "5000"
     * if it is otherwise non-null; and "" when there is no aiSolve. Both callers pass matrixItem,
     * so the second and third checks read the same item.
     */
    private fun getAiItemType(v: Pb_SEARCH_SDK.ImageSearchItemV2, item: Pb_SEARCH_SDK.Item?): String {
        var aiItemType = ""
        if (v.solveItem?.fields
                ?.any { it.fieldType == 100003 || it.fieldType == 100002 || it.fieldType == 100010 } == true
        ) {
            aiItemType = "1000"
        } else if (item?.aiSolve?.aiSolveType == 0 && item != null && item.aiSolve != null) {
            aiItemType = ""
        } else if (matrixItem?.aiSolve?.aiSolveType != null) {
            aiItemType = "5000"
        }
        return aiItemType
    }

    /**
     * Any field of type 100003 makes it a hit. Otherwise an aiSolveType of 0 is a miss, any other
     * non-null type is a hit, and a missing matrix item or aiSolve is a miss.
     */
    private fun isAiVideoHit(): Boolean {
        if (getImageSearchItem().solveItem?.fields?.any {
                it.fieldType == 100003
            } == true) {
            return true
        }
        if (matrixItem?.aiSolve?.aiSolveType == 0 && matrixItem != null && matrixItem?.aiSolve != null) {
            return false
        }
        return matrixItem?.aiSolve?.aiSolveType != null
    }

    // ==================== 埋点 ====================

    private fun trackAskEntranceShow() {
        // Two independent events may be logged, one with seller "self" for the banner and one with
        // seller "eht" for the classroom entrance, so a single call logs both, one or neither.
        if (getHomeworkItem()?.showAskBanner == true) {
            log(
                "ask_entrance_show",
                this,
                "matrix_item_id" to matrixItem?.itemId?.toString(),
                "seller" to "self",
            )
        }
        // The eht event requires both the preference switch and the installed classroom plugin,
        // the same pair of checks as buildExtraData.
        if (OnlineClassroomSp.isEntranceEnable &&
            Mira.isPluginInstalled("com.welsato.parent.module.classroom")
        ) {
            log(
                "ask_entrance_show",
                this,
                "matrix_item_id" to matrixItem?.itemId?.toString(),
                "seller" to "eht",
                "text" to HSettings.ehtClassRoomEntranceSetting().titleNoRemain,
            )
        }
    }

    /**
     * Passed true from the charge-answer click and false from the submit click; the text param is
     * sent in both cases.
     */
    private fun trackAskEntranceClick(isEht: Boolean) {
        log(
            "ask_entrance_click",
            this,
            "matrix_item_id" to matrixItem?.itemId?.toString(),
            "seller" to if (isEht) "eht" else "self",
            "text" to HSettings.ehtClassRoomEntranceSetting().titleNoRemain,
        )
    }

    private fun trackAskEntranceConfirm() {
        log(
            "ask_entrance_confirm",
            this,
            "matrix_item_id" to matrixItem?.itemId?.toString(),
        )
    }

    private fun onSimilarVideoClick(s: String) {}

    private fun onSubmitConfirmed() {}

    // ==================== 视频追踪 ====================

    fun getSubjectName(): String {
        // Subject codes 1 to 3 map to fixed labels, and every other code maps to the fallback
        // label.
        return when (getImageSearchItem().subject) {
            1 -> "语文"
            2 -> "数学"
            3 -> "英语"
            else -> "其他"
        }
    }

    private fun trackVideoClick() {
        // Only the first video of the current matrix item counts; a null or empty list, or a null
        // vid, takes the no-video path.
        if (matrixItem?.itemVideos?.getOrNull(0)?.vid == null) {
            trackNoVideoClick()
        } else {
            trackVideoTeachingClick()
        }
    }

    private fun trackNoVideoClick() {}

    private fun trackVideoTeachingClick() {
        val vid = matrixItem?.itemVideos?.getOrNull(0)?.vid
        log(
            "video_teaching_click",
            this,
            "video_id" to vid,
            "search_item_id" to getImageSearchItem().searchItemId.toString(),
            "matrix_item_id" to matrixItem?.itemId?.toString(),
            "is_similar" to "0",
            "similarity" to 100,
        )
    }

    fun trackSimilarQuestionShift() {
        log(
            "homework_similar_question_shift",
            this,
            "matrix_item_id" to matrixItem?.itemId?.toString(),
            "search_item_id" to getImageSearchItem().searchItemId.toString(),
        )
    }

    private fun trackVideoImpressionIfAny() {
        if (matrixItem?.itemVideos?.getOrNull(0)?.vid == null) {
            trackNoVideoImpression()
        } else {
            trackVideoImpression()
        }
    }

    private fun trackNoVideoImpression() {}

    private fun trackVideoImpression() {
        // Returns without logging when there is no vid. It also writes is_similar and similarity
        // into the page params, so later events that merge page params carry them too.
        val vid = matrixItem?.itemVideos?.getOrNull(0)?.vid ?: return
        PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("is_similar", "0")
        PageStack2.peekPage()?.pageInfo?.addOrReplaceParams("similarity", 100)
        log(
            "homework_video_impression",
            this,
            "image" to imageUri,
            "video_id" to vid,
            "matrix_item_id" to matrixItem?.itemId?.toString(),
            "type" to "item",
            "search_item_id" to getImageSearchItem().searchItemId.toString(),
            "is_similar" to "0",
            "similarity" to 100,
        )
    }

    // ==================== 交互追踪 ====================

    private fun trackInteractionClick() {
        log("interaction_click", this)
    }

    private fun showFeedbackDialog(isHelpful: Boolean) {
        // The verdict is stored per selectedIndex in the template extra data before any request is
        // made.
        questionData?.updateExtraData { helpStatus.put(selectedIndex, if (isHelpful) 1 else 2) }

        // The matrix id is captured when the dialog opens, falling back to 0; the other ids are
        // read when the listener runs.
        val matrixId = matrixItem?.itemId ?: 0L
        // The listener sends the report on the io scheduler and shows the thanks or failure toast
        // on the main thread. trackFeedback runs at once and does not wait for the request result.
        val listener: (ChoiceItemBottomDialog.ChoiceItem) -> Unit = { title ->
            val req = PB_Feedback.ErrorReportReq()
            req.itemType = 13
            req.itemId = getImageSearchItem().searchId
            req.itemId2 = matrixId
            req.itemId3 = getImageSearchItem().searchItemId
            req.itemId4 = getImageSearchItem().searchCorrectId
            req.options = listOf(title.feedbackOption)
            Pb_Service.feedbackErrorReportRxJava(req).ioMain().subscribe(
                { HToast.show(R.string.basebiz_thanks_for_feedback) },
                { HToast.show(R.string.basebiz_feedback_failed) },
            )
            trackFeedback(isHelpful, title.text)
        }
        // The helpful path skips the dialog and calls the listener directly with a fixed choice.
        // The unhelpful path shows the dialog only while the host activity is neither finishing
        // nor destroyed, and otherwise sends nothing.
        if (isHelpful) {
            listener.invoke(ChoiceItemBottomDialog.ChoiceItem(5, ""))
        } else {
            getHostActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { ChoiceItemBottomDialog.newBuilder().build(it) }
                ?.apply {
                    setChoiceInvoker(listener)
                }?.show()
        }
    }

    // ==================== 视频播放 ====================

    private fun openExplainVideo(data: String) {
        // The question and matrix ids are put into the top page's extras before navigation starts.
        PageStack2.peekPage()?.pageInfo?.extras?.apply {
            put("question_id", getImageSearchItem().searchItemId.toString())
            put("matrix_item_id", matrixItem?.itemId?.toString())
        }

        // Only the first element of the array is used; its videoModel string is passed on
        // unchanged and also parsed to decide the orientation.
        getHostActivity()?.let { activity ->
            JSONArray(data).optJSONObject(0)?.let { json ->
                val videoInfos = json.optString("videoModel")
                // Landscape videos open the landscape route with the raw video_infos; all others
                // open the teaching video screen.
                if (isLandscapeVideo(JSONObject(videoInfos))) {
                    val param = hashMapOf<String, Any>("video_infos" to videoInfos)
                    load(IFlutterService::class.java)
                        .toHFlutterPage(activity, "/landscape_video", "", param)
                } else {
                    openTeachingVideo(activity, json, videoInfos)
                }
            }
        }
    }

    /**
     * Reads only the first entry of video_list and calls it landscape when vwidth is greater than
     * vheight, so 1280 by 720 gives true and 720 by 1280 gives false. Missing sizes read as NaN,
     * which compares false, and a missing or empty video_list also gives false.
     */
    private fun isLandscapeVideo(json: JSONObject): Boolean {
        json.optJSONObject("video_list")?.let { vList ->
            vList.keys().run {
                if (hasNext()) {
                    vList.optJSONObject(next())?.let { v ->
                        return v.optDouble("vwidth") > v.optDouble("vheight")
                    }
                }
            }
        }
        return false
    }

    private fun openTeachingVideo(activity: Activity, json: JSONObject, videoInfos: String) {
        // Missing keys fall back to "" for the cover and vid and to false for canPlay.
        val img = json.optString("coverImage")
        val canPlay = json.optBoolean("canPlay", false)
        val vid = json.optString("vid")
        load(IVideoService::class.java).startTeachingVideoUI(
            activity,
            vid,
            getImageSearchItem().searchItemId.toString(),
            videoInfos,
            img,
            canPlay,
            false,
            false,
            100,
        )
    }

    // ==================== ITrackHandler ====================

    private var nextHandler: ITrackHandler? = null

    /**
     * Stamps the item ids, the one-based position, the subject and the three content-source types
     * onto the event first. Only after that are the top page's params merged in through
     * putAllIfNotExit.
     */
    override fun handleTrackEvent(event: Event) {
        event.params.put("search_item_id", getImageSearchItem().searchItemId.toString())
        event.params.put("item_type", getImageSearchItem().solveItem?.autoSolveType?.toString() ?: "")
        event.params.put("question_id", getImageSearchItem().searchItemId.toString())
        // Sent as "0" when there is no matrix item.
        event.params.put("item_id", (matrixItem?.itemId ?: 0L).toString())
        event.params.put("question_index", (itemIndex + 1).toString())
        event.params.put("correct_item_id", getImageSearchItem().searchCorrectId.toString())
        event.params.put("subject", getSubjectName())
        event.params.put("text_explain_type", getTextExplainType())
        event.params.put("text_answer_type", getTextAnswerType())
        event.params.put("video_type", getVideoType())

        PageStack2.peekPage()?.pageInfo?.params?.let { event.params.putAllIfNotExit(it) }
    }

    /**
     * "ai" wins when a hint tag is found or SubItemChecker flags a sub-item card; a non-empty
     * manual hint gives "manual"; otherwise "not_hit".
     */
    fun getTextExplainType(): String = when {
        hasTagInFields("hint") || SubItemChecker.isSubItemCard(getImageSearchItem()) -> "ai"
        !matrixItem?.bundler?.hint.isNullOrEmpty() -> "manual"
        else -> "not_hit"
    }

    /**
     * Null solve fields return true. When the top-level fields exist but none has the tag, the
     * first solve item of every sub item is checked, and any match returns true. For example, no
     * top-level "hint" tag but one sub item tagged "hint" gives true. As a result, null fields
     * make all three type getters report "ai".
     */
    private fun hasTagInFields(type: String): Boolean {
        var hasTypeTag: Boolean? = null
        getImageSearchItem().solveItem?.fields?.let { fields ->
            hasTypeTag = fields.any { f -> f.tags.contains(type) }
        }
        hasTypeTag?.let {
            if (!it) {
                getImageSearchItem().subItems.any { item ->
                    item.solveItems.firstOrNull()?.fields?.any { f -> f.tags.contains(type) } == true
                }.let { subHas ->
                    if (subHas) return true
                }
            }
        }
        return hasTypeTag ?: true
    }

    /**
     * Unlike the explain type, sub-item cards are not checked here, and an empty manual answer
     * counts as not hit.
     */
    fun getTextAnswerType(): String = when {
        hasTagInFields("answer") -> "ai"
        matrixItem?.bundler?.answer.isNullOrEmpty() -> "not_hit"
        else -> "manual"
    }

    /**
     * An empty or null video list on the matrix item gives "not_hit".
     */
    fun getVideoType(): String = when {
        hasTagInFields("video") -> "ai"
        matrixItem?.itemVideos.isNullOrEmpty() -> "not_hit"
        else -> "manual"
    }

    // ==================== 模板绑定 ====================

    override fun bindTemplateData(templateData: JSONObject) {
        // The environment is checked in order, so hasEnv(1) wins over hasEnv(2); templates without
        // extraData are left unchanged.
        val env = when {
            BoeInterceptor.hasEnv(1) -> "boe"
            BoeInterceptor.hasEnv(2) -> "ppe"
            else -> "prod"
        }
        templateData.optJSONObject("extraData")?.apply {
            put("env", env)
            put("envVar", BoeInterceptor.envHeader)
            // The count defaults to 0 when the login service has no user counter.
            put(
                "userHomeworkItemAskToday",
                load(ILoginService::class.java).userCounter?.userHomeworkItemAskToday ?: 0
            )
        }
    }

    // ==================== 卡片状态 ====================

    fun refreshCard() {
        // Clears the fully-read mark so scrollTracker can detect it again.
        scrollTracker.resetFullyRead()
    }

    private fun collapseCard() {
        scrollTracker.markFullyRead()
    }

    private fun isCardStaticExpand(): Boolean {
        // The cast throws if the view is not a QuestionItemView; a null behavior counts as not
        // expanded, and only state 3 counts as expanded.
        val behavior = (view as QuestionItemView).getBottomSheetBehavior() ?: return false
        return behavior.state == 3
    }

    // ==================== 卡片项更新 ====================

    fun updateItemId(itemId: Long) {
        // Hands scrollTracker the subclass's template action and the cachedParams snapshot, which
        // is null if refreshTrackParams has never completed.
        scrollTracker.logQuestionLeft(
            duration = itemId,
            addParams = getTemplateDataAction(),
            params = cachedParams,
        )
    }

    /**
     * The default adds nothing; subclasses override it to write their own fields.
     */
    open fun getTemplateDataAction(): JSONObject.() -> Unit = {}

    // ==================== Webview 触摸监听 ====================

    open fun setupTouchListener() {
        (getWebView()?.parent?.parent as? HScrollWebViewHolder)?.let { holder ->
            holder.touchListener = {
                if (isCardStaticExpand() && holder.canScrollDown()) {
                    // Only a holder that is the web view's grandparent gets the listener. Each
                    // touch while the card is statically expanded and the holder can still scroll
                    // down marks the card fully read.
                    collapseCard()
                }
            }
        }
    }

    /** 课堂入口可用时为模板数据补充 chargeAnswer */
    fun buildExtraData(): QuestionTemplateData.ExtraData {
        // chargeAnswer is filled only when the entrance switch is on and the classroom plugin is
        // installed; otherwise the subclass's extra data is returned as it is.
        val extraData = getExtraData()
        if (OnlineClassroomSp.isEntranceEnable &&
            Mira.isPluginInstalled("com.welsato.parent.module.classroom")
        ) {
            val setting = HSettings.ehtClassRoomEntranceSetting()
            extraData.chargeAnswer = ChargeAnswer(
                setting.bannerUrl,
                setting.buttonText,
                setting.titleNoRemain,
                setting.subTitleNoRemain,
            )
        }
        return extraData
    }

    // ==================== 抽象/虚方法 ====================

    abstract fun getSourcePage(): String
    abstract fun getExtraData(): QuestionTemplateData.ExtraData
    abstract fun getEventName(): String
    abstract fun getSubPage(): String

    private fun hasAiVideo(): Boolean = false

    /** 默认空实现，子类覆写以处理批注删除 */
    open fun onRemoveAnnotation(webView: WebView, param: String) {}

    /**
     * 子类覆写以处理 wrapper 层分发的 card event。
     * @return true 表示已消费此事件，false 时提示当前版本不支持。
     */
    open fun handleBridgeCall(type: String, data: String?): Boolean = false

    // ==================== 视图边距管理 ====================

    private fun setBottomMargin(value: Int) {
        // Does nothing without a root view. The layout params must be FrameLayout params or the
        // cast throws, and reassigning them makes the view request a new layout.
        val root = getRootView() ?: return
        val lp = root.layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = value
        root.layoutParams = lp
    }

    override fun onScrollProgress(sheetHeight: Int, slideOffset: Float) {
        // The offset is truncated, so a sheet of 800 with an offset of 120.7 gives a margin of
        // 680.
        setBottomMargin(sheetHeight - slideOffset.toInt())
        scrollTracker.checkFullyRead(slideOffset)
    }

    override fun onPageSelectedChanged(isExpanded: Boolean, fragmentHeight: Int, collapsedHeight: Int) {
        // Expanded gives a margin of 0; collapsed gives fragmentHeight minus collapsedHeight, so
        // 1600 and 400 give 1200.
        setBottomMargin(fragmentHeight - if (isExpanded) fragmentHeight else collapsedHeight)
        scrollTracker.setExpandHeights(isExpanded, fragmentHeight, collapsedHeight)
    }

    override fun onFocusChanged(isFocused: Boolean, scrollX: Int, clientWidth: Int) {
        // The margin shrinks as scrollX grows: a clientWidth of 1080 with a scrollX of 80 gives
        // 1000.
        setBottomMargin(clientWidth - scrollX)
        scrollTracker.onScrollChanged(scrollX)
    }

    // ==================== ITrackHandler 链 ====================

    final override fun getNextHandler(): ITrackHandler? = nextHandler

    /**
     * getNextHandler returns null until this has been called.
     */
    final override fun setNextHandler(nextHandler: ITrackHandler) {
        this.nextHandler = nextHandler
    }

    companion object

    /**
     * The event name comes from the subclass. Content is the chosen item's text, which is "" on
     * the helpful path because that choice is built with empty text.
     */
    private fun trackFeedback(isHelpful: Boolean, tag: String) {
        log(getEventName(), this,
            "image" to imageUri,
            "feedback_type" to if (isHelpful) "useful" else "no_help",
            "feedback_content" to tag,
            "search_item_id" to getImageSearchItem().searchItemId.toString(),
        )
    }
}
