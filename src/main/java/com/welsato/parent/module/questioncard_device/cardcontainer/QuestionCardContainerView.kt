/*
 * Adds to BaseView a lookup of one card's question item controller, returned as the subtype the
 * caller requests.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController

interface QuestionCardContainerView : BaseView {

    fun <T : QuestionItemController> getQuestionItem(cardIndex: Int): T
}
