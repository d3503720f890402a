package com.welsato.parent.module.questioncard.cardcontainer

import android.os.Bundle
import com.welsato.h.model_image_search.proto.Model_ImageSearch

/** The page that hosts a card sheet: told what the sheet shows, and gives each card its arguments. */
interface CardContainerListener {
    fun onSearchNoResult()

    fun onCardsShown()

    fun onCardsHidden()

    /** A card was swiped to: its index, its item's ids and the sheet's state. */
    fun onCardPageSelected(ndx: Int, itemId: Long, correctId: Long, position_index: Int)

    fun getCardArguments(index: Int, position: Int, imageSearchItem: Model_ImageSearch.ImageSearchItem): Bundle

    fun onCardStateChanged(state: Int)

    /** The sheet is about to hide. */
    fun onHideRequested() {}
}
