/*
 * Plugs a manual correction item into the QuestionCardTracker base, hands back the supplied
 * container listener as its card actions, and stamps each tracked event with a homework_id. The id
 * is resolved lazily from the top of PageStack2, first from the current page's extras and then
 * from the page it was opened from, and cached in homeworkId.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import android.content.Context
import android.view.View
import com.welsato.common.track.Event
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.homeworkdetail.device.questioncard.QuestionCardTracker
import com.welsato.parent.module.questioncard_device.cardcontainer.CardActions
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController

class CorrectionCard(
    private val containerListener: CardActions,
    private val adapterListener: CorrectionController,
    private val cardId: Long,
) : QuestionCardTracker() {

    companion object

    private var homeworkId: String? = null

    override fun createQuestionItem(): QuestionItemController {
        // The item receives this card through setNextHandler.
        return ManualCorrectionCard(adapterListener, cardId).also {
            it.setNextHandler(this)
        }
    }

    override fun createCardActions(): CardActions {
        return containerListener
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // The lookup repeats on every event until a non-empty id is cached.
        if (homeworkId.isNullOrEmpty()) {
            homeworkId = PageStack2.peekPage()?.pageInfo?.extras?.get("homework_id")?.toString()
            if (homeworkId.isNullOrEmpty()) {
                // 获取呈现当前落地页的父落地页
                homeworkId =
                    PageStack2.peekPage()?.fromPageInfo?.extras?.get("homework_id")?.toString()
                // Copying the parent's id into the current page's extras lets later lookups
                // succeed at the first step.
                PageStack2.peekPage()?.pageInfo?.extras?.put("homework_id", homeworkId)
            }
        }
        // The homework_id is added to each event's params after the base handling runs.
        event.params.put("homework_id", homeworkId)
    }

    override fun isCardVisible(): Boolean = true

    override fun createLayerView(context: Context): View? {
        return null
    }

}
