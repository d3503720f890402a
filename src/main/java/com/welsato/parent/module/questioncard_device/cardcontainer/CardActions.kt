/*
 * Declares per-card callbacks: selection, answer submission with its ids and status, resume and
 * pause, and building a card's argument Bundle from its index and search item.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import android.os.Bundle
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

interface CardActions {

    fun onCardSelected(cardIdx: Int)

    fun onAnswerSubmitted(cardIdx: Int, homeworkItemId: Long, questionId: Long, answerStatus: Int)

    fun onResume()

    fun onPause()

    fun buildCardArguments(
        cardIndexParam: Int, questionParam: Int,
        currentItem: Pb_SEARCH_SDK.ImageSearchItemV2?
    ): Bundle

}
