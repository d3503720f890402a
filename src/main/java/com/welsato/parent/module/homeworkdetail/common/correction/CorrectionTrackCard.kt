/*
 * Correction card container whose items are PageSearchController instances chained back to it, and
 * which adds a homework_id parameter to every track event after the parent's handling. The id
 * comes from the current page's extras, else from its source page, and is cached once non-empty.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.content.Context
import android.view.View
import com.welsato.common.track.Event
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1.ImageSearchCardContainer
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerCallback
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController

/**
 * 批改卡片通用的埋点参数处理，为事件补充 homework_id
 */
class CorrectionTrackCard(
    private val containerListener: CardContainerCallback,
    private val adapterListener: CorrectionActions
) : ImageSearchCardContainer() {

    /**
     * Looked up again on each event until a non-empty value is found.
     */
    private var homeworkId: String? = null

    override fun isCardEnabled(): Boolean {
        return true
    }

    override fun createItem(): QuestionItemController<*> {
        val controller = PageSearchController(adapterListener)
        controller.setNextHandler(this)
        return controller;
    }

    override fun getCallback(): CardContainerCallback {
        return containerListener;
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        if (homeworkId.isNullOrEmpty()) {
            homeworkId = PageStack2.peekPage()?.pageInfo?.extras?.get("homework_id")?.toString()
            if (homeworkId.isNullOrEmpty()) {
                // Copied into the current page's extras so the first lookup succeeds there next
                // time.
                homeworkId = PageStack2.peekPage()?.fromPageInfo?.extras?.get("homework_id")?.toString()
                PageStack2.peekPage()?.pageInfo?.extras?.put("homework_id", homeworkId)
            }
        }
        event.params.put("homework_id", homeworkId)
    }

    override fun createLayerView(context: Context): View? {
        return null
    }
}
