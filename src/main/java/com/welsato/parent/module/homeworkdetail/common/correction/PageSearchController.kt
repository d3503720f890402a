/*
 * Drives a page-search question card that lets the user mark a recognized question right or wrong
 * and sends that mark to the server. createView inflates two buttons only when the item was not
 * auto-corrected and GlobalSwitch is off. A tap, or a "feedback_ocr_incorrect" event for an
 * auto-corrected item, goes through createElementExposeRunnable, which builds a MarkPageItemReq
 * and subscribes with ioMain. A successful response then updates, in order, the item's
 * correctResult and correctStatus, the card's extra data, the adapter's wrong-item entry, a toast
 * and the result panel, and canSubmit reopens on every outcome. The tracking methods read the same
 * imageSearchItem fields to fill their event payloads.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.HomeworkImageHelper
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.widget.DrawableCenterTextView
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1.ImageSearchCardItem
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData
import io.reactivex.Observable
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * Extends ImageSearchCardItem and hands wrong-item bookkeeping and result panel visibility to the
 * CorrectionActions adapter.
 */
class PageSearchController(@JvmField val adapter: CorrectionActions) :
        ImageSearchCardItem() {
    /**
     * Both button references stay null when createView returned null, so every styling call on
     * them does nothing in that case.
     */
    private var rightButton: DrawableCenterTextView? = null
    private var wrongButton: DrawableCenterTextView? = null
    /**
     * Allows only one submission at a time: it is cleared before a request and set back in both
     * onNext and onError; it is volatile so the reset done in the subscriber is seen by the next
     * tap.
     */
    @JvmField
    @Volatile
    var canSubmit = true
    /**
     * Read from the is_last_item extra on each bind; when true, a successful mark clears the
     * adapter's wrong items instead of showing the result panel.
     */
    private var isLastItem = false

    override fun getItemPosition() = 1
    override fun getFeedbackEventName() = "homework_question_card_feadback"
    override fun getPageKey() = "homework_question_card_left"
    /**
     * Builds the wrong-item points from the search item, using the image_width and image_height
     * extras, each 0 when the extras are absent.
     */
    override fun getHomeworkPoints(): MutableList<Model_Homework.Point> =
        HomeworkImageHelper
                .createWrongItem(
                        imageSearchItem as Model_ImageSearch.ImageSearchItem,
                        getItemExtras()?.getInt("image_width") ?: 0,
                        getItemExtras()?.getInt("image_height") ?: 0
                ).points

    /**
     * Adds the homework id, the correct-result label, the card scene and the card type to each
     * outgoing event payload.
     */
    override fun getSendEventCallback(): (JSONObject) -> Unit =
        { payload ->
            val homeworkId = getTrackExtraValue(
                    "homework_id"
            )
            val cardScene = getTrackExtraValue(
                    "card_scene"
            )
            val cardType = getTrackExtraValue(
                    "card_type"
            )
            payload.put("homework_id", homeworkId)
            payload.put("question_scene", logAskEntranceShow())
            payload.put("card_scene", cardScene)
            payload.put("card_type", cardType)
        }

    override fun onItemBound() {
        super.onItemBound()
        isLastItem = getItemExtras()?.getBoolean("is_last_item", false) ?: false
    }

    /**
     * True only when the item was not auto-corrected and GlobalSwitch is off; it decides both
     * whether the buttons exist and the extra height.
     */
    private fun showAskAlert(): Boolean {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).let { item ->
            val box = item.cutFrame
            return !item.autoCorrected && !GlobalSwitch.isEnabled()
        }
    }

    override fun createView(context: Context): View? {
        if (!showAskAlert()) {
            return null
        }
        val btns = LayoutInflater.from(context)
            .inflate(
                R.layout.homeworkdetail_common_layout_pagesearch_manual_correction,
                null
            ) as LinearLayout
        // Uses buttonHeight, the same value getExtraHeight returns, so the card reserves exactly
        // the space the buttons take.
        btns.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                buttonHeight
        ).apply {
            gravity = Gravity.TOP
        }
        // Tapping this button submits a right mark.
        rightButton = btns.findViewById<DrawableCenterTextView>(R.id.bt_right).apply {
            configureTextView(TextAppearanceSetter)
            setOnClickListener(AntiShakeClickListener(View.OnClickListener {
                updateTrackPageParams()
            }))
        }
        // Tapping this button submits a wrong mark.
        wrongButton = btns.findViewById<DrawableCenterTextView>(R.id.bt_wrong).apply {
            configureTextView(WrongTextAppearanceSetter)
            setOnClickListener(AntiShakeClickListener(View.OnClickListener { submitHomeworkItemAsk() }))
        }
        val item = (imageSearchItem as Model_ImageSearch.ImageSearchItem)
        // Shows any mark already stored; for example, correctResult 2 colors and disables the
        // wrong button as soon as the view is created.
        updateButtonStates(item.correctResult)
        return btns
    }

    override fun getExtraHeight() =
        if (showAskAlert()) {
            buttonHeight
        } else {
            0
        }

    /**
     * Builds the card's extra data; the autoCorrected branch fills correctStatus and the manual
     * branch fills answerStatus, and both are skipped when GlobalSwitch is on.
     */
    override fun newExtraData(): QuestionTemplateData.ExtraData {
        val data = QuestionTemplateData.ExtraData()
        data.banner = getItemExtras()?.getSerializable("banner_ad") as? Model_Ops.BannerAd
        data.commercialBanner = getItemExtras()?.getSerializable("commercial_banner_ad") as? Model_Ops.BannerAd
        data.homeworkId = logAskEntranceConfirm()?.toLongOrNull() ?: 0L
        val item = (imageSearchItem as Model_ImageSearch.ImageSearchItem)
        data.questionId = item.searchItemId
        data.isTianGong = true
        // Cut image paths are keyed by searchItemId and searchCorrectId joined as text, e.g. 12
        // and 5 give "125"; a missing entry yields an empty path, and a null base64 result becomes
        // an empty string.
        val imgsCut = getItemExtras()?.getSerializable("imgs_cut") as?  ConcurrentHashMap<String, String>
        val key = "${item.searchItemId}${item.searchCorrectId}"
        val imgCutPath = imgsCut?.get(key) ?: ""
        val base64 = HomeworkImageHelper.loadImageAsBase64(imgCutPath)

        data.originalImage = base64 ?: ""
        if (!GlobalSwitch.isEnabled()) {
            if (item.autoCorrected) {
                // Example: an auto-corrected item with correctStatus 0 and correctResult 1 gives
                // 2; correctStatus 1 gives 3 whatever the result is.
                data.correctStatus = when {
                    item.correctStatus == 1 -> 3
                    item.correctResult == 1 -> 2
                    else -> 1
                }
            } else {
                // Only an item already marked (correctStatus 1) carries an answerStatus; result 1
                // maps to 1, 2 maps to 2, and anything else maps to 0.
                if (item.correctStatus == 1) {
                    data.answerStatus = when (item.correctResult) {
                        1 -> 1
                        2 -> 2
                        else -> 0
                    }
                }
            }
        }
        // Falls back to 0 when the login service has no user counter.
        data.userHomeworkItemAskToady = load(
                ILoginService::class.java
        ).userCounter?.userHomeworkItemAskToday ?: 0
        data.cardIndex = itemIndex
        return data
    }

    override fun getCardType(): String {
        return "page"
    }

    /**
     * Wired to the wrong button; it submits a wrong mark, not a rectify.
     */
    private fun submitHomeworkItemAsk() {
        createElementExposeRunnable(isRight = false, isRectify = false)
    }

    /**
     * Wired to the right button; it submits a right mark, not a rectify.
     */
    private fun updateTrackPageParams() {
        createElementExposeRunnable(isRight = true, isRectify = false)
    }

    /**
     * State 1 highlights the right button, 2 highlights the wrong button, and any other value
     * resets both; a highlighted button is disabled so the same mark cannot be sent twice in a
     * row.
     */
    private fun updateButtonStates(state: Int) {
        val isRight = state == 1
        val isWrong = state == 2
        postElementExpose(isRight)
        trackAskEntranceClick(isWrong)
    }

    /**
     * Styles the right button with the status-right fill when isRight, and with the brand outline
     * otherwise.
     */
    private fun postElementExpose(isRight: Boolean) {
        rightButton?.apply {
            isEnabled = !isRight
            if (isRight) {
                styleButton(this, getColor(R.color.statusRightColor))
            } else {
                resetButtonStyle(this)
            }
        }
    }

    /**
     * Uses one color for the background, pressed background, stroke and pressed stroke, and
     * switches the label and icon to white.
     */
    private fun styleButton(view: DrawableCenterTextView, color: Int) {
        val delegate = view.delegate
        delegate.setBackgroundColor(color)
        delegate.setBackgroundPressColor(color)
        delegate.setStrokeColor(color)
        delegate.setStrokeColorWithPress(color)
        view.configureTextView(WhiteTextColorSetter)
        view.configureLeftView(WhiteImageTintSetter)
    }

    /**
     * Restores the white fill, the brand-colored stroke and the brand text color and icon tint.
     */
    private fun resetButtonStyle(view: DrawableCenterTextView) {
        val delegate = view.delegate
        delegate.setBackgroundColor(Color.WHITE)
        delegate.setBackgroundPressColor(Color.WHITE)
        delegate.setStrokeColor(getColor(R.color.brandThemeColor))
        delegate.setStrokeColorWithPress(getColor(R.color.brandThemeColor))
        view.configureTextView(BrandTextColorSetter)
        view.configureLeftView(BrandImageTintSetter)
    }

    /**
     * Works like postElementExpose, but for the wrong button with the status-wrong color.
     */
    private fun trackAskEntranceClick(isWrong: Boolean) {
        wrongButton?.apply {
            isEnabled = !isWrong
            if (isWrong) {
                styleButton(this, getColor(R.color.statusWrongColor))
            } else {
                resetButtonStyle(this)
            }
        }
    }

    /**
     * Submits a mark. Nothing happens when GlobalSwitch is on or a request is in flight; otherwise
     * it logs the click, hides the adapter's result panel and sends the request, and on any
     * outcome it refreshes the adapter and reopens canSubmit.
     */
    private fun createElementExposeRunnable(
            isRight: Boolean,
            isRectify: Boolean
    ) {
        if (GlobalSwitch.isEnabled()) {
            return
        }
        if (!canSubmit) return
        canSubmit = false
        trackCorrectClick(isRight)
        adapter.hideCorrectionResult()
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).apply {
            // Captured before the request because setCorrectResult overwrites both fields;
            // showCorrectToast needs the old result and applyCorrection needs the old status.
            val oldResult = correctResult
            val status = correctStatus
            bindObservableLifeCycle(handleFeedbackHelpful(isRight).ioMain())
                .subscribe(object : HObserver<PB_Homework.MarkPageItemResp>() {
                    override fun onNext(pageRes: PB_Homework.MarkPageItemResp) {
                        // A response whose result is false counts as a failure: nothing changes
                        // locally, and playTeachingVideos gets an empty string, so no toast is
                        // shown.
                        if (pageRes.boolResp.result) {
                            val newResult = if (isRight) {
                                1
                            } else {
                                2
                            }
                            updateButtonStates(newResult)
                            applyCorrection(oldResult, newResult, status, isRight, isRectify)
                            HLogger.tag("module-homeworkcorre-common").i("PageSearchController onSetStatus 批改成功")
                        } else {
                            playTeachingVideos("")
                            HLogger.tag("module-homeworkcorre-common").i("PageSearchController onSetStatus 批改失败")
                        }
                        adapter.refreshCorrection()
                        canSubmit = true
                    }

                    // The error message is shown as a toast when it is not empty.
                    override fun onError(errMsg: String, throwable: Throwable) {
                        playTeachingVideos(errMsg)
                        adapter.refreshCorrection()
                        canSubmit = true
                    }
                })
        }
    }

    /**
     * Applies a successful mark locally, in order: item fields, extra data, the adapter's
     * wrong-item entry, a toast, and then either clearing the wrong items or showing the result
     * panel.
     */
    private fun applyCorrection(
            oldResult: Int,
            result: Int,
            status: Int,
            isRight: Boolean,
            isRectify: Boolean
    ) {
        setCorrectResult(result)
        updateExtraData(AnswerStatusUpdater(isRectify, isRight))
        val item = (imageSearchItem as Model_ImageSearch.ImageSearchItem)
        // A right rectify on an item whose correctType is 7 updates the wrong entry with true and
        // false and hides the item; every other case passes isRight and true.
        if (isRectify && isRight && item.correctType == 7) {
                adapter.updateWrongItem(
                        item.searchItemId,
                        item.searchCorrectId,
                        true,
                        false
                )
                item.display = false
        } else {
                adapter.updateWrongItem(
                        item.searchItemId,
                        item.searchCorrectId,
                        isRight,
                        true
                )
        }
        showCorrectToast(oldResult, isRight, isRectify)
        // status is the correctStatus from before the request, so the panel shows only for a first
        // manual mark, e.g. status 0 on an item that was not auto-corrected; a last item, or an
        // adapter that has wrong items, clears them instead.
        if (isLastItem || adapter.hasWrongItems()) {
            adapter.clearWrongItems()
        } else {
            if (!item.autoCorrected && status == 0) {
                adapter.showCorrectionResult()
            }
        }
    }

    /**
     * With canAddToWrongItem, a wrong mark shows the add toast, and a right mark shows the remove
     * toast only when the old result was 2; without it, only a rectify shows a toast. A right mark
     * from result 0 or 1 shows nothing.
     */
    private fun showCorrectToast(
            oldResult: Int,
            isRight: Boolean,
            isRectify: Boolean
    ) {
        val item = (imageSearchItem as Model_ImageSearch.ImageSearchItem)
        if (item.canAddToWrongItem) {
            if (!isRight) {
                HToast.show(R.string.homeworkdetail_common_add_to_mistake_book_success)
            } else if (isRight && oldResult == 2) {
                HToast.show(R.string.homeworkdetail_common_remove_mistake_book_success)
            }
        } else if (isRectify) {
            HToast.show(R.string.homeworkdetail_common_rectify_success)
        }
    }

    /**
     * Marks the item as corrected (correctStatus 1) and copies the result to every correct frame,
     * so the frames and the item agree.
     */
    private fun setCorrectResult(correctResult: Int) {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).apply {
            this.correctResult = correctResult
            this.correctStatus = 1
            this.correctFrames.forEach {
                it.correctResult = correctResult
            }
        }
    }

    /**
     * Shows the given text as a toast; an empty string shows nothing.
     */
    private fun playTeachingVideos(videoIds: String) {
        if (!videoIds.isNullOrEmpty()) {
            HToast.show(videoIds);
        }
    }

    /**
     * Only "feedback_ocr_incorrect" is consumed; any other type returns false.
     */
    override fun handleCustomEvent(type: String, eventParams: String?): Boolean {
        when (type) {
            "feedback_ocr_incorrect" -> {
                handleRectify()
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Rectify applies only to auto-corrected items: an item already marked (correctStatus 1) gets
     * a toast, an auto result of 1 is flipped to wrong, and any other result is flipped to right.
     * Items that were not auto-corrected are ignored.
     */
    private fun handleRectify() {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).apply {
            if (autoCorrected) {
                when {
                    correctStatus == 1 -> {
                        HToast.show(R.string.homeworkdetail_common_cannot_rectify_correction_again)
                    }
                    correctResult == 1 -> {
                        createElementExposeRunnable(isRight = false, isRectify = true)
                    }
                    else -> {
                        createElementExposeRunnable(isRight = true, isRectify = true)
                    }
                }
            }
        }
    }

    /**
     * correctIds holds the item's own id first, then each frame's id, e.g. 5 with frames 6 and 7
     * gives [5, 6, 7]. matrixItemId is set only for a wrong mark, from the item at questionIndex,
     * or 0 when that index is out of range. Points and size come from the adapter's matching wrong
     * item.
     */
    private fun handleFeedbackHelpful(correctResult: Boolean): Observable<PB_Homework.MarkPageItemResp> {
        val item = (imageSearchItem as Model_ImageSearch.ImageSearchItem)
        val req = PB_Homework.MarkPageItemReq()
        req.itemId = item.searchItemId
        val correctIds = mutableListOf(item.searchCorrectId)
        correctIds.addAll(item.correctFrames.map { it.searchCorrectId })
        req.correctIds = correctIds
        req.correctResult = correctResult
        if (!correctResult) {
            req.matrixItemId = item.items.getOrNull(questionIndex)?.itemId ?: 0L
        }
        val wrongItem = adapter.findWrongItem(item.searchItemId, item.searchCorrectId)
        req.points = wrongItem.points
        req.width = wrongItem.width
        req.height = wrongItem.height
        return Pb_Service.markPageItemRxJava(req)
    }

    /**
     * After the base class handles the event, adds the homework id, the result label and fixed
     * page scene fields to it.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val params = event.params
        params.put("homework_id", logAskEntranceConfirm())
        params.put("question_scene", logAskEntranceShow())
        params.put("scene", "page")
        params.put("search_type", "page")
    }

    /**
     * Logs the feedback event with the image, useful or no_help, the content, the search item id
     * and the cropped image URL.
     */
    override fun trackFeedback(helpful: Boolean, content: String) {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).apply {
            HLogger.tag("PageSearchController").d("有帮助没帮助埋点上报")
            log(
                    getFeedbackEventName(),
                    this@PageSearchController,
                    "image" to imageUri,
                    "feedback_type" to (if (helpful) {
                        "useful"
                    } else {
                        "no_help"
                    }),
                    "feedback_content" to content,
                    "search_item_id" to searchItemId.toString(),
                    "item_url" to trackVideoTeachingClick()
            )
            HLogger.tag("PageSearchController").d("反馈平台上报")
            onSlideSettled(1, 1)
        }
    }

    fun onSlideSettled(first: Int, second: Int) {
    }

    /**
     * The show type is taken from the current page's extras, or else from the originating page's
     * extras, and removed so a later refresh does not log it again. Nothing is logged when neither
     * page carries it.
     */
    override fun refreshCardShowEvent() {
        super.refreshCardShowEvent()
        var showType: String? = null
        PageStack2.peekPage()?.pageInfo?.extras?.let { bundle ->
            showType = bundle["track_show_type"]?.toString()
            bundle.remove("track_show_type")
        }
        if (showType.isNullOrEmpty()) {
            PageStack2.peekPage()?.fromPageInfo?.extras?.let { bundle ->
                showType = bundle["track_show_type"]?.toString()
                bundle.remove("track_show_type")
            }
        }
        if (!showType.isNullOrEmpty()) {
            playSimilarVideo(showType!!)
            (imageSearchItem as Model_ImageSearch.ImageSearchItem)
                .takeIf {
                    // The similar-question shift is logged only when the item has more than one
                    // question.
                    it.items.size > 1
                }
                ?.apply {
                    logSimilarQuestionShift()
                }
        }
    }

    /**
     * Logs the card show event. video_id joins every item's video ids with a trailing comma, e.g.
     * "a,b,"; when videoType is "similar", it is replaced by the first item's similar video id.
     */
    private fun playSimilarVideo(showType: String) {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).apply {
            val sb = StringBuilder()
            this.items.forEach {
                it.itemVideos.forEach {  sb.append("${it.vid},") }
            }
            // The format is worked out only when the first item has videos, but it checks the
            // first video of currentItem; an empty string means no format.
            val judgeType = if (this.items.isNotEmpty()
                &&  this.items.first().itemVideos.isNotEmpty()
            ) {
                val model = currentItem?.itemVideos?.firstOrNull()?.videoModel
                if (isLandscapeVideo(model)) {
                    "horizontal"
                } else {
                    "vertical"
                }
            } else ""

            if (this@PageSearchController.videoType == "similar") {
                sb.clear()
                sb.append(this.items.getOrNull(0)?.similarItemVideo?.vid ?: "")
            }


            log(
                "homework_question_card_show",
                this@PageSearchController,
                "show_type" to showType,
                "card_scene" to getTrackExtraValue(
                    "card_scene"
                ),
                "auto_correct" to (if (autoCorrected) {
                    "yes"
                } else {
                    "no"
                }),
                "has_video_teaching" to (if (sb.length > 0) {
                    "yes"
                } else {
                    "no"
                }),
                "video_id" to sb,
                "auto_correct_result" to isAiSolveEnabled(),
                "manual_video_format" to judgeType)
        }
    }

    /**
     * Returns "right" or "wrong" only for an auto-corrected item not yet marked (correctStatus 0),
     * and null otherwise, e.g. after any manual mark.
     */
    private fun isAiSolveEnabled() = (imageSearchItem as Model_ImageSearch.ImageSearchItem).let {
        when {
            it.autoCorrected && it.correctStatus == 0 -> {
                if (it.correctResult == 1) {
                    "right"
                } else {
                    "wrong"
                }
            }
            else -> null
        }
    }

    /**
     * Maps correctResult 1 to "right", 2 to "wrong" and anything else to "no_correct".
     */
    private fun logAskEntranceShow(): String {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).let {
            return when (it.correctResult) {
                1 -> {
                    "right"
                }
                2 -> {
                    "wrong"
                }
                else -> {
                    "no_correct"
                }
            }
        }
    }

    /**
     * Returns the homework_id track extra, which may be null.
     */
    private fun logAskEntranceConfirm(): String? {
        return getTrackExtraValue("homework_id")
    }

    /**
     * Logs the correct click with a localized button label taken from the app resources.
     */
    private fun trackCorrectClick(isRight: Boolean) {
        val btnName = if (isRight) {
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_common_correct_right)
        } else {
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_common_correct_wrong)
        }
        HLogger.tag("PageSearchController").d("答对答错埋点上报")
        (imageSearchItem as Model_ImageSearch.ImageSearchItem).let {
            log(
                "homework_question_card_correct",
                this,
                "correct_result" to if (isRight) "right" else "wrong",
                "auto_correct" to if (it.autoCorrected) "yes" else "no",
                "auto_correct_result" to isAiSolveEnabled(),
                "item_url" to trackVideoTeachingClick(),
                "btn_name" to btnName
            )
            HLogger.tag("PageSearchController").d("反馈平台上报")
        }
        onSlideSettled(1, 2);
    }

    /**
     * Builds a cropped image URL from the cut frame's four points; it returns an empty string when
     * any point is missing or when total or index is not positive.
     */
    private fun trackVideoTeachingClick(): String {
        (imageSearchItem as Model_ImageSearch.ImageSearchItem)
            .let {
                val points = it.cutFrame.points
                val firstPoint = points.getOrNull(0)
                val secondPoint = points.getOrNull(1)
                val thirdPoint = points.getOrNull(2)
                val fourthPoint = points.getOrNull(3)
                return if (firstPoint != null &&
                    secondPoint != null &&
                    thirdPoint != null &&
                    fourthPoint != null &&
                    total > 0 &&
                    index > 0
                ) {
                    // Top y uses only the first two points and bottom y only the last two, while x
                    // spans all four. Example: y 0.1, 0.1, 0.5, 0.5 and x 0.2, 0.8, 0.8, 0.2, with
                    // total 1000 and index 500, give the crop 100:100:400:500.
                    val firstPointY = min(firstPoint.y, secondPoint.y)
                    val secondPointY = max(thirdPoint.y, fourthPoint.y)
                    val firstPointX = min(
                            firstPoint.x,
                            min(secondPoint.x, min(thirdPoint.x, fourthPoint.x))
                    )
                    val secondPointX = max(
                            firstPoint.x,
                            max(secondPoint.x, max(thirdPoint.x, fourthPoint.x))
                    )
                    // Normalized coordinates are scaled by total for y and by index for x, and
                    // toInt truncates them toward zero.
                    val firstAbsPointY = (total * firstPointY).toInt()
                    val firstAbsPointX = (index * firstPointX).toInt()
                    val secondAbsPointY = (total * secondPointY).toInt()
                    val secondAbsPointX = (index * secondPointX).toInt()
                    // Only a "tplv-obj" segment in url is swapped for the crop spec; a url without
                    // it comes back unchanged.
                    val itemUrl = url.replace("tplv-obj",
                        "tplv-crop-xy:$firstAbsPointX:$firstAbsPointY:$secondAbsPointX:$secondAbsPointY")
                    HLogger.tag("PageSearchController").d("firstPoint:($firstPointX,$firstPointY)")
                    HLogger.tag("PageSearchController").d("secondPoint:($secondPointX,$secondPointY)")
                    HLogger.tag("PageSearchController").d(
                            "firstAbsPoint:($firstAbsPointX,$firstAbsPointY)"
                    )
                    HLogger.tag("PageSearchController").d(
                            "secondAbsPoint:($secondAbsPointX,$secondAbsPointY)"
                    )
                    HLogger.tag("PageSearchController").d("bitmapWidth:$index  bitmapHeight:$total")
                    HLogger.tag("PageSearchController").d("imageUrl:$url")
                    HLogger.tag("PageSearchController").d("itemUrl:$itemUrl");
                    itemUrl
                } else {
                    ""
                }
            }
    }

    companion object {
        /**
         * Read once from the application context when the class is first used, then shared by all
         * instances.
         */
        private val buttonHeight =
                NCAppContext.getAppContext().resources
                        .getDimensionPixelSize(
                                R.dimen.homeworkdetail_common_correction_cardopreate_btns_height
                        )
    }
}
