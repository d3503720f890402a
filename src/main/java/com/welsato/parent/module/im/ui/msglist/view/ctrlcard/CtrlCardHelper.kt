package com.welsato.parent.module.im.ui.msglist.view.ctrlcard

import android.view.View
import com.h.edu.android.dali_im_sdk.model.ctrlCard.CtrlCard
import com.h.edu.android.dali_im_sdk.model.ctrlCard.OnTap

/**
 * What a control card needs beyond its view: whether this client can show it, and the tap on the
 * whole card.
 */
object CtrlCardHelper {
    private val headerTags = setOf("header_normal")
    private val descriptionTags = setOf("description_avatars", "description_normal")

    /**
     * A card is shown only when it has something to show and every header and description element
     * is of a kind that CtrlCardView draws; a card of a newer kind gets the "version too low" view.
     */
    fun isValid(card: CtrlCard?): Boolean {
        card ?: return false
        if (card.header == null && card.description == null && card.interaction == null) return false
        val headerTag = card.header?.element?.tag
        if (headerTag != null && headerTag !in headerTags) return false
        return card.description?.elements.orEmpty().all { it.tag in descriptionTags }
    }

    /** A tap anywhere on the card goes to the card's link. */
    fun bindOnTap(view: View, onTap: OnTap, uniqueId: Long, listener: CtrlCardTapListener) {
        view.setOnClickListener { listener.onTap(it, onTap.url) }
    }
}
