/*
 * Lets the presenter refresh items, show or hide content and the sheet, reach cards by index and
 * read the behavior state and callback.
 */
package com.welsato.parent.module.questioncard.cardcontainer

import com.welsato.parent.module.questioncard.questionitem.QuestionItemCallback

/** The card sheet as its presenter drives it. */
interface CardContainerView {
    fun refreshItems()

    fun showContent()

    fun hideContent()

    fun hideSheet()

    fun <T : QuestionItemCallback> getItemAt(index: Int): T?

    fun getBehaviorState(): Int

    fun getBehaviorListener(): CardBehaviorCallback

    fun setCurItemAt(index: Int)
}
