/*
 * Renders one full-width button that adds the current search item to the wrong book or removes it,
 * and sends the card's analytics events. createView builds the view only when canAddToWrongItem is
 * set, and getExtraHeight reserves space under the same condition. The button's starting label
 * comes from hasAddedWrongBook(). A click disables the button and sends a submit or remove
 * request. On success the handler stores or clears wrongItemId, swaps the label and click
 * listener, and logs item_wrongbook_action; on failure it only re-enables the button.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1.ImageSearchCardItem
import com.welsato.parent.module.homeworkdetail.itemsearch.QuestionMarkItem
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData
import com.welsato.uikit.widget.divider.RoundViewDelegate
import com.welsato.uikit.widget.layout.RoundTextView
import org.json.JSONObject

/**
 * Card with one button that toggles this search item in and out of the wrong book;
 * getItemData().wrongItemId holds the current state.
 */
class ItemSearchWrongBookCard : ImageSearchCardItem() {

    /**
     * Runs the parent handler first, then overwrites scene and search_type, so these two values
     * win over anything the parent put.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        event.params.put("scene", "item")
        event.params.put("search_type", "item")
    }

    /**
     * Set by createView. Every label, listener and enabled change goes through it, so the state
     * helpers do nothing while it is null.
     */
    private var actionButton: RoundTextView? = null

    // Extra params attached to the card's events
    override fun getSendEventCallback(): JSONObject.() -> Unit = {
            put("has_result", "yes")
            put("image", imageUri)
        }

    override fun getItemPosition(): Int = 2

    /**
     * The ask count falls back to 0 when there is no userCounter. The banner is null if the extra
     * is absent or is not a BannerAd.
     */
    override fun newExtraData(): QuestionTemplateData.ExtraData {
        return QuestionTemplateData.ExtraData().apply {
            userHomeworkItemAskToady =
                    load(ILoginService::class.java).userCounter?.userHomeworkItemAskToday ?: 0
            val bundle = getItemExtras()
            commercialBanner =
                    bundle?.getSerializable("commercial_banner_ad") as? Model_Ops.BannerAd
            questionId = getItemData().searchItemId
            cardIndex = itemIndex
            isTianGong = true
        }
    }

    override fun createView(context: Context): View? {
        // Returning null here pairs with getExtraHeight returning 0, so no space is reserved for a
        // card that is not shown.
        if (!getItemData().canAddToWrongItem) {
            return null
        }

        val root = FrameLayout(context).apply {
            setBackgroundColor(getColor(R.color.white))
            // The height is the fixed 76dp cardHeight.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardHeight).apply {
                gravity = Gravity.TOP
            }
        }

        val button = RoundTextView(context).apply {
            val viewDelegate: RoundViewDelegate = delegate
            val color = getColor(R.color.brandThemeColor)
            // Opaque white, for both normal and pressed states.
            viewDelegate.setBackgroundColor(Color.WHITE)
            viewDelegate.setBackgroundPressColor(Color.WHITE)
            viewDelegate.setStrokeColor(color)
            viewDelegate.setStrokePressColor(color)
            viewDelegate.setStrokeWidth(1)
            setTextColor(color)
            viewDelegate.setTextPressColor(color)
            viewDelegate.setCornerRadius(dp2px(22.0f))

            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(44.0f)).apply {
                // The 44dp button is centred in the 76dp frame, which leaves (76 - 44) / 2 = 16dp
                // above and below, the same as the 16dp side margins.
                val marginTop = dp2px(16.0f)
                gravity = Gravity.CENTER
                leftMargin = marginTop
                rightMargin = marginTop
            }

            TextViewCompat.setTextAppearance(this as TextView, R.style.single_line_l1_16sp)
        }

        root.addView(button)
        actionButton = button
        // The starting label and click action depend on hasAddedWrongBook(): the remove state when
        // the item is already added, the add state otherwise.
        if (getItemData().hasAddedWrongBook()) {
            submitHomeworkItemAsk()
        } else {
            showAskAlert()
        }

        return root
    }

    override fun getExtraHeight(): Int {
        return if (getItemData().canAddToWrongItem) {
            cardHeight
        } else {
            0
        }
    }

    override fun getFeedbackEventName(): String = "homework_item_card_feedback"

    override fun getPageKey(): String = "homework_item_card_left"

    /**
     * Puts the button in the add state: the add label, and a click that starts addToWrongBook.
     */
    private fun showAskAlert() {
        actionButton?.apply {
            setText(R.string.homeworkdetail_singleitem_add_wrongbook)
            setOnClickListener {
                addToWrongBook()
            }
        }
    }

    private fun addToWrongBook() {
        // The button stays disabled until the request answers, so repeated taps cannot send a
        // second submit.
        actionButton?.let {
            it.isEnabled = false
        }

        // Without a QuestionMarkItem in the extras, points stays null and width and height are
        // sent as 0.0.
        val points = getItemExtras()?.getParcelable<QuestionMarkItem>("question_mark_item")
        val wrongBookRequest = PB_Item.SubmitWrongItemV2Req().apply {
            searchId = getItemData().searchId
            searchItemId = getItemData().searchItemId
            searchCorrectId = getItemData().searchCorrectId
            subject = getItemData().subject
            itemType = getItemData().itemType
            this.points = points?.points
            width = points?.width ?: 0.0
            height = points?.height ?: 0.0
        }

        bindObservableLifeCycle(Pb_Service.submitWrongItemV2RxJava(wrongBookRequest).ioMain())
                .subscribe(object : HObserver<PB_Item.SubmitWrongItemV2Resp>() {
                    // The returned wrongItemId is stored so that a later removal can send it.
                    override fun onNext(t: PB_Item.SubmitWrongItemV2Resp) {
                        HLogger.tag("module-homeworkcorre").d(AddWrongBookSuccessLog(t))
                        applyAddedState(t.wrongItemId)
                        trackWrongBookAction(true)
                    }

                    // On failure only the button is re-enabled. The label and listener stay in the
                    // add state, so the user can tap again.
                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("module-homeworkcorre").d(AddWrongBookFailLog(msg, e))
                        isAiSolveEnabled()
                    }
                })
    }

    /**
     * Order matters here. The id is saved before the listener switches to removeFromWrongBook,
     * which reads it, and the button is enabled last.
     */
    private fun applyAddedState(wrongItemId: Long) {
        HToast.show(R.string.homeworkdetail_single_item_add_wrongbook)
        getItemData().wrongItemId = wrongItemId
        submitHomeworkItemAsk()
        actionButton?.let {
            it.isEnabled = true
        }
    }

    /**
     * Puts the button in the remove state: the remove label, and a click that starts
     * removeFromWrongBook.
     */
    private fun submitHomeworkItemAsk() {
        actionButton?.apply {
            setText(R.string.homeworkdetail_new_itemsearch_remove_from_wrongbook)
            setOnClickListener {
                removeFromWrongBook()
            }
        }
    }

    /**
     * Re-enables the button after a failed add without touching its label or listener.
     */
    private fun isAiSolveEnabled() {
        actionButton?.let {
            it.isEnabled = true
        }
    }

    private fun removeFromWrongBook() {
        actionButton?.let {
            it.isEnabled = false
        }

        // Sends the one stored wrongItemId as a one-element list.
        val wrongItemRequest = PB_Homework.RemoveWrongItemReq().apply {
            wrongItemIds = mutableListOf(getItemData().wrongItemId)
        }

        bindObservableLifeCycle(Pb_Service.removeWrongItemRxJava(wrongItemRequest).ioMain())
                .subscribe(object : HObserver<PB_Homework.RemoveWrongItemResp>() {
                    // On success the stored id is cleared, the add state is restored and a remove
                    // action is logged.
                    override fun onNext(t: PB_Homework.RemoveWrongItemResp) {
                        HLogger.tag("module-homeworkcorre").d(RemoveWrongBookSuccessLog)
                        logAskEntranceShow()
                        trackWrongBookAction(false)
                    }

                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("module-homeworkcorre").d(RemoveWrongBookFailLog(msg, e))
                        logAskEntranceConfirm()
                    }
                })
    }

    /**
     * Resets wrongItemId to 0L before showAskAlert switches back to the add state, so the stored
     * id and the label agree.
     */
    private fun logAskEntranceShow() {
        HToast.show(R.string.homeworkdetail_single_item_remove_from_wrongbook)
        getItemData().wrongItemId = 0L
        showAskAlert()
        actionButton?.let {
            it.isEnabled = true
        }
    }

    /**
     * Re-enables the button after a failed removal. The item keeps its remove state, so the user
     * can retry.
     */
    private fun logAskEntranceConfirm() {
        actionButton?.let {
            it.isEnabled = true
        }
    }

    /**
     * Each refresh of the show event also sends homework_item_card_show.
     */
    override fun refreshCardShowEvent() {
        super.refreshCardShowEvent()
        manageFeedbackTrackEvent()
    }

    private fun manageFeedbackTrackEvent() {
        // The first item video supplies the default video id and the format. For the similar video
        // type only the id is replaced by similarItemVideo's vid; the format still comes from the
        // first item video.
        var videoId = currentItem?.itemVideos?.getOrNull(0)?.vid?.toString()
        val videoModel = currentItem?.itemVideos?.firstOrNull()?.videoModel
        val videoFormat = if (isLandscapeVideo(videoModel)) {
            "horizontal"
        } else {
            "vertical"
        }
        if (videoType == "similar") {
            videoId = currentItem?.similarItemVideo?.vid
        }
        // has_video_teaching is "no" when the chosen id is null or empty. sort is one-based, so
        // itemIndex 0 is sent as 1.
        log("homework_item_card_show", this,
                "image" to imageUri,
                "video_id" to videoId,
                "has_result" to "yes",
                "has_video_teaching" to (if (videoId.isNullOrEmpty()) "no" else "yes"),
                "sort" to itemIndex + 1,
                "search_item_id" to getItemData().searchItemId.toString(),
                "manual_video_format" to videoFormat)
    }

    /**
     * Called only after a successful add (isAdd true) or removal (false); failed requests log
     * nothing here.
     */
    private fun trackWrongBookAction(isAdd: Boolean) {
        log("item_wrongbook_action", this,
                "image" to imageUri,
                "action" to (if (isAdd) "add" else "remove"),
                "search_item_id" to getItemData().searchItemId.toString())
    }

    override fun getCardType(): String {
        return "item"
    }

    /**
     * Returns an empty list, not null, when the extras or the QuestionMarkItem are missing.
     */
    override fun getHomeworkPoints(): List<Model_Homework.Point> {
        val points = getItemExtras()?.getParcelable<QuestionMarkItem>("question_mark_item")
        return points?.points ?: emptyList()
    }

    companion object {
        /**
         * Computed once for the class. It is shared by the frame height and getExtraHeight, so the
         * reserved space matches the view.
         */
        private val cardHeight = dp2px(76.0f)
    }
}
