package com.welsato.parent.module.homeworkdetail.device.correction

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.questioncard.QuestionCardItemController
import com.welsato.parent.module.homeworkdetail.device.questioncard.QuestionCardPayload
import com.welsato.parent.module.questioncard_device.biz.QuestionTemplateData
import org.json.JSONObject

/**
 * One question's card on the device correction page: `CorrectionCard` creates one a question, the
 * card shows the question in its web view, and `CorrectionResultGroupView` reads the question's
 * annotation back from it. Written from those callers; the page's controller and the creator's id
 * that it is handed are not read by the card.
 */
class ManualCorrectionCard(
    controller: CorrectionController,
    cardId: Long,
) : QuestionCardItemController() {

    // The card is drawn by its web page; the native layer over it stays empty.
    override fun createView(context: Context): View = FrameLayout(context)

    override fun buildTemplateData(): JSONObject =
        QuestionCardPayload.create(SCENE_PAGE, getImageSearchItem(), buildExtraData()).also { questionData = it }.json

    override fun getExtraData() = QuestionTemplateData.ExtraData().apply {
        cardIndex = getArgs()?.getInt("item_index") ?: 0
        questionId = getImageSearchItem().searchItemId
        banner = getArgs()?.getSerializable("banner_ad") as? Model_Ops.BannerAd
        commercialBanner = getArgs()?.getSerializable("commercial_banner_ad") as? Model_Ops.BannerAd
    }

    override fun getSourcePage() = "page"

    override fun getEventName() = "homework_question_card_feadback"

    override fun getSubPage() = "homework_question_card_left"

    /** The question's annotation with its ids, shown as the homework item says (an empty one without it). */
    fun refreshTrackParams(): ItemAnnotationV2Wrapper {
        val item = getHomeworkItem()
        val annotation = item?.itemAnnotation ?: Model_Lamp_Homework.ItemAnnotationV2().apply { annotations = arrayListOf() }
        annotation.searchItemId = getImageSearchItem().searchItemId
        annotation.searchCorrectId = getImageSearchItem().searchCorrectId
        return ItemAnnotationV2Wrapper(item?.isAutoCorrectionShown ?: false, annotation)
    }

    companion object {
        // The homework page's scene, as the page-search card gives its template.
        private const val SCENE_PAGE = 1
    }
}
