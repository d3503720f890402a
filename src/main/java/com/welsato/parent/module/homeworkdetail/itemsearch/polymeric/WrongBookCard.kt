/*
 * Builds an Android card under an image-search item that lets the user add the item to a
 * wrong-question book or take it out again, and sends tracking events for the card. createView
 * shows a white fixed-height frame with one outlined rounded button only when canAddToWrongItem()
 * is true, then gives the button the add or remove action depending on hasAddedWrongBook(). A
 * click disables the button and sends a submit or remove request through Pb_Service. On success
 * the stored wrong-item id is updated, the action is switched and item_wrongbook_action is logged;
 * on failure the button is only re-enabled. The actionButton field is the state these steps share,
 * so createView must run before any action setter has an effect, and most methods first return a
 * PatchProxy result when the proxy reports the call as supported.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.homework.HomeworkImageHelper
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.ImageSearchItemController
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getAIItemTypeForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getSolveItemSecondTypeForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getTextAnswerTypeForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getTextExplainTypeForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getVideoTypeForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getTextAnswerTypesForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getVideoTypesForEvent
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2.getTextExplainTypesForEvent
import com.welsato.parent.module.questioncard.base.biz.ImgBean
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateV2Data
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.homeworkdetail.itemsearch.QuestionMarkItem
import com.welsato.uikit.widget.layout.RoundTextView
import org.json.JSONObject

class WrongBookCard:ImageSearchItemController() {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; being a mutable JVM static, it can
         * be assigned from outside the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        //卡片高度
        private val cardHeight = dp2px(76f)
    }

    /**
     * Fills the template's extra data with several values: today's ask count from the login
     * service (0 when there is no counter), the banner ad, the question id, the card index and the
     * saved sub-question images.
     */
    override fun createExtraData(): QuestionTemplateV2Data.ExtraData {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21123)
        if (result.isSupported) {
            return result.result as QuestionTemplateV2Data.ExtraData
        }
        val details = QuestionTemplateV2Data.ExtraData()
        val userCounter = load(ILoginService::class.java).userCounter
        details.userHomeworkItemAskToady = userCounter?.userHomeworkItemAskToday ?: 0
        // The as? cast leaves the banner null both when the key is missing and when the stored
        // value is not a Model_Ops.BannerAd.
        details.commercialBanner = getItemExtras()?.getSerializable("commercial_banner_ad") as? Model_Ops.BannerAd
        details.questionId = getItemData().searchItemId
        details.cardIndex = itemIndex
        details.imgs = buildImgs()
        return details
    }

    //收集已保存的小题图片
    private fun buildImgs() : ArrayList<ImgBean> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21131)
        if (result.isSupported) {
            return result.result as ArrayList<ImgBean>
        }
        val imgs = ArrayList<ImgBean>()
        val bundle = getItemExtras()
        val saveDir = bundle?.getString("imgs_save_dir")
        // With no save directory there is nowhere to look for images, so an empty list is returned
        // and no files are read.
        if (saveDir.isNullOrEmpty()) {
            return imgs
        }
        val searchItemId = getItemData().searchItemId
        for (aiItem in getItemData().subItems) {
            for (question in aiItem.solveItems) {
                // Walks every solve item of every sub item and builds its path from the directory,
                // the search item id and the correct id. Missing or empty images are skipped, so
                // with sub items holding 3 and 1 solve items and one file absent, 3 ImgBeans come
                // back.
                val originalPath = ItemImageCutter.ImageNamer().buildImagePath(saveDir, searchItemId, question.searchCorrectId)
                val originalImageAsBase64 = HomeworkImageHelper.loadImageAsBase64(originalPath)
                if (!originalImageAsBase64.isNullOrEmpty()) {
                    imgs.add(ImgBean(question.searchCorrectId, originalImageAsBase64))
                }
            }
        }
        return imgs
    }
    override fun createView(context : Context): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 21114)
        if (result.isSupported) {
            return result.result as View?
        }

        // Returning null here matches getExtraHeight returning 0 for the same condition, so no
        // space is reserved for a card that is never built.
        if (!getItemData().canAddToWrongItem()) {
            return null
        }

        val flArea = FrameLayout(context)
        flArea.setBackgroundColor(getColor(R.color.white))
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight)
        lp.gravity = Gravity.TOP
        flArea.layoutParams = lp

        val tvAction = RoundTextView(context)
        val color = getColor(R.color.brandThemeColor)
        // Normal and pressed colors are set to the same values, so pressing changes nothing
        // visually. The text color is set directly on the view inside this block.
        val delegate = tvAction.delegate.apply {
            backgroundColor = Color.WHITE
            backgroundPressColor = Color.WHITE
            strokeColor = color
            strokePressColor = color
            strokeWidth = 1
            tvAction.setTextColor(color)
            textPressColor = color
            cornerRadius = dp2px(22f)
        }
        tvAction.gravity = Gravity.CENTER
        // A 44dp button centered in the 76dp frame leaves 16dp above and below, matching the 16dp
        // side margins.
        tvAction.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(44f)).apply {
            val horizontalPadding = dp2px(16f)
            gravity = Gravity.CENTER
            leftMargin = horizontalPadding
            rightMargin = horizontalPadding
        }

        TextViewCompat.setTextAppearance(tvAction, R.style.single_line_l1_16sp)
        flArea.addView(tvAction)
        // Must be assigned before the action setters below, because both return early while
        // actionButton is null.
        actionButton = tvAction

        if (getItemData().hasAddedWrongBook()) {
            setRemoveWrongBookAction()
        } else {
            setAddWrongBookAction()
        }

        return flArea
    }

    /**
     * Stays null until createView builds a button; until then the action setters and enable
     * toggles do nothing.
     */
    private var actionButton: RoundTextView? = null

    override fun getExtraHeight(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21121)
        if (result.isSupported) {
            return result.result as Int
        }
        // Must return the same height createView gives the frame, or zero when no card is created.
        return if (getItemData().canAddToWrongItem()) cardHeight else 0
    }

    /**
     * Each call replaces the previous click listener, so only one request path, here the submit
     * path, is bound at a time.
     */
    private fun setAddWrongBookAction() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21105)
        if (result.isSupported) {
            return
        }
        val tvAction = actionButton ?: return
        tvAction.setText(R.string.homeworkdetail_singleitem_add_wrongbook)
        tvAction.setOnClickListener{
            logSimilarVideoClick()
        }
    }

    private fun setRemoveWrongBookAction() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21124)
        if (result.isSupported) {
            return
        }
        val tvAction = actionButton ?: return
        tvAction.setText(R.string.homeworkdetail_new_itemsearch_remove_from_wrongbook)
        // A click here removes the item, using the stored wrong-book id.
        tvAction.setOnClickListener{
            logVideoTeachingClick()
        }
    }

    /**
     * Sends the remove request for the single id returned by getWrongItemId(). The button is
     * disabled first so repeated taps cannot send another request before a response arrives.
     */
    private fun logVideoTeachingClick() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21127)
        if (result.isSupported) {
            return
        }
        actionButton?.isEnabled = false
        val req = PB_Homework.RemoveWrongItemReq().apply {
            wrongItemIds = mutableListOf(getItemData().getWrongItemId())
        }
        bindObservableLifeCycle(Pb_Service.removeWrongItemRxJava(req).ioMain())
            .subscribe(object : HObserver<PB_Homework.RemoveWrongItemResp>() {
                override fun onError(msg: String, e: Throwable) {
                    HLogger.tag("V2CommonItemController")
                        .d { "removeFromWrongBook fail msg=$msg, e=$e" }
                    // On failure the stored id and the button text stay as they were; only the
                    // button is re-enabled.
                    logVideoImpression()
                }

                override fun onNext(resp : PB_Homework.RemoveWrongItemResp) {
                    HLogger.tag("V2CommonItemController").d { "removeFromWrongBook success" }
                    // Clears the stored wrong-book id, switches back to the add action and re-enables the
                    // button. The remove event is logged only after this success.
                    trackVideoImpression()
                    logClassRoomEntrance(false)
                }
            })
    }

    /**
     * Sends the add request. Matrix fields are copied only when the sub search item has a
     * matrixItem and otherwise keep their defaults; points come from the parceled
     * QuestionMarkItem, and width and height fall back to 0.0 when it is absent.
     */
    private fun logSimilarVideoClick() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21112)
        if (result.isSupported) {
            return
        }
        actionButton?.isEnabled = false
        val extraData = getItemExtras()?.getParcelable<QuestionMarkItem>("question_mark_item")
        val req = PB_Item.SubmitWrongItemV2Req().apply {
            searchId = getItemData().searchId
            searchItemId = getItemData().searchItemId
            getSubSearchItem()?.matrixItem?.let {
                subject = it.subjectId
                itemType = it.itemType
                matrixItemId = it.itemId
            }
            points = extraData?.points
            width = extraData?.width ?: 0.0
            height = extraData?.height ?: 0.0
        }
        bindObservableLifeCycle(Pb_Service.submitWrongItemV2RxJava(req).ioMain())
            .subscribe(object : HObserver<PB_Item.SubmitWrongItemV2Resp>() {
                override fun onError(msg: String, e : Throwable) {
                    HLogger.tag("V2CommonItemController")
                        .d { "addWrongBook fail msg=$msg, e=$e" }
                    logSimilarShift()
                }

                override fun onNext(resp : PB_Item.SubmitWrongItemV2Resp) {
                    HLogger.tag("V2CommonItemController")
                        .d { "addWrongBook success result=${resp.result}, wrongItemId=${resp.wrongItemId}" }
                    // The returned id is stored before logging, so a later remove uses this id.
                    onItemAdded(resp.wrongItemId)
                    logClassRoomEntrance(true)
                }
            })
    }

    /**
     * Stores the id returned by the server, shows a toast and switches to the remove action before
     * re-enabling. Enabling last means the first tap after this already goes to the remove path.
     */
    private fun onItemAdded(wrongBookId: Long) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(wrongBookId), this, changeQuickRedirect, false, 21103)
        if (result.isSupported) {
            return
        }
        HToast.show(R.string.homeworkdetail_single_item_add_wrongbook)
        getItemData().updateWrongItemId(wrongBookId)
        setRemoveWrongBookAction()
        actionButton?.isEnabled = true
    }

    /**
     * Failure path of the add request: the button is re-enabled and the item stays unchanged, so
     * the user can retry.
     */
    private fun logSimilarShift() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21118)
        if (result.isSupported) {
            return
        }
        actionButton?.isEnabled = true
    }

    /**
     * Success path of the remove request: it shows a toast and stores 0L as the wrong-item id
     * before binding the add action again.
     */
    private fun trackVideoImpression() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21111)
        if (result.isSupported) {
            return
        }
        HToast.show(R.string.homeworkdetail_single_item_remove_from_wrongbook)
        getItemData().updateWrongItemId(0L)
        setAddWrongBookAction()
        actionButton?.isEnabled = true
    }

    private fun logVideoImpression() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21125)
        if (result.isSupported) {
            return
        }
        actionButton?.isEnabled = true
    }

    private fun logClassRoomEntrance(isAdd: Boolean) {
        // The boolean is handed to PatchProxy as a byte, 1 for add and 0 for remove; the event's
        // action parameter is "add" or "remove" accordingly.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>((if (isAdd) 1 else 0).toByte()), this, changeQuickRedirect, false, 21129)
        if (result.isSupported) {
            return
        }
        log(
            "item_wrongbook_action",
            this,
                "image" to imageUri,
            "action" to if (isAdd) "add" else "remove",
            "search_item_id" to getItemData().searchItemId.toString()
        )
    }

    /**
     * Builds the card-show event. video_id is the first video's vid, or null when there is none.
     * has_video_teaching is "no" when that vid is null or empty. sort is 1-based, so itemIndex 0
     * is reported as 1.
     */
    private fun logCardShow() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21104)
        if (result.isSupported) {
            return
        }
        log(
            "homework_item_card_show",
            this@WrongBookCard,
            "image" to imageUri,
            "video_id" to getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid?.toString(),
            "has_result" to "yes",
            "has_video_teaching" to if (getSubSearchItem()?.matrixItem?.itemVideos?.getOrNull(0)?.vid.isNullOrEmpty()) "no" else "yes",
            "sort" to itemIndex + 1,
            "search_item_id" to getItemData().searchItemId.toString()
        )
        // Small-item events are sent right after the card event, and only through this path.
        logSmallItemShow()
    }

    private fun logSmallItemShow() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21107)
        if (result.isSupported) {
            return
        }
        // Only a sub search item whose subItemType equals 2 sends these events, one event per
        // solve item; any other type or a null sub item sends nothing.
        if (getSubSearchItem()?.subItemType == 2) {
            getSubSearchItem()?.solveItems?.forEach { question ->
                log(
                    "homework_small_item_show",
                    this@WrongBookCard,
                    "image" to imageUri,
                    "sort" to itemIndex + 1,
                    "small_item_type" to question.autoSolveType.toString(),
                    "samll_video_type" to question.getVideoTypeForEvent(),
                    "samll_text_explain_type" to question.getTextExplainTypeForEvent(),
                    "samll_text_answer_type" to question.getTextAnswerTypeForEvent(),
                    "samll_ai_item_type" to question.getAIItemTypeForEvent(),
                    "samll_second_item_type" to question.getSolveItemSecondTypeForEvent(),
                    "samll_correct_item_id" to question.searchCorrectId
                )
            }
        }
    }

    override fun handleTrackEvent(event : Event) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 21106)
        if (result.isSupported) {
            return
        }
        // super runs first, so the scene and search_type values put afterwards replace anything
        // the base class stored under those keys.
        super.handleTrackEvent(event)
        event.params.put("scene", "item")
        event.params.put("search_type", "item")
    }

    override fun getExtraDataConsumer(): JSONObject.() -> Unit {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21126)
        if (result.isSupported) {
            return result.result as JSONObject.() -> Unit
        }
        // The returned lambda runs with a JSONObject as receiver, so the caller decides which
        // object gets has_result and image.
        return {
            put("has_result", "yes")
            put("image", imageUri)
        }
    }

    override fun onCardShown() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21120)
        if (result.isSupported) {
            return
        }
        // The base handling runs before this card's own show logging.
        super.onCardShown()
        logCardShow()
    }

    override fun getTextAnswerType(): String{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21132)
        if (result.isSupported) {
            return result.result as String
        }
        // Falls back to "not_hit" when there is no sub search item or the helper gives null; the
        // two methods below follow the same rule.
        return getSubSearchItem()?.getTextAnswerTypesForEvent() ?: "not_hit"
    }

    override fun getVideoType(): String{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21115)
        if (result.isSupported) {
            return result.result as String
        }
        return getSubSearchItem()?.getVideoTypesForEvent() ?: "not_hit"
    }

    override fun getTextExplainType(): String{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21128)
        if (result.isSupported) {
            return result.result as String
        }
        return getSubSearchItem()?.getTextExplainTypesForEvent() ?: "not_hit"
    }

    override fun getImageSearchTypeForPage(): String{
        // Fixed search type reported for pages built from this card.
        return "item"
    }

    override fun getTrackEventName(): String{
        // Event name used for feedback tracking on this card.
        return "homework_item_card_feedback"
    }

    override fun getDataType(): Int {
        // Fixed data type value that this controller returns to its base class.
        return 2
    }

    override fun getTemplateKey(): String {
        // Key of the template this card is rendered with.
        return "homework_item_card_left"
    }
}
