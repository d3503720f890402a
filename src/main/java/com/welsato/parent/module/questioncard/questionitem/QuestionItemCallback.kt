package com.welsato.parent.module.questioncard.questionitem

import android.os.Bundle
import com.welsato.h.model_image_search.proto.Model_ImageSearch

/** One card's data: the search item it shows and the arguments its page gave it. */
open class QuestionItemCallback {
    var item: Model_ImageSearch.ImageSearchItem? = null
        private set
    var arguments: Bundle? = null
        private set

    /** Set by the card's page: shows the card's data again. */
    internal var onRefresh: (() -> Unit)? = null

    fun onItemBundle(item: Model_ImageSearch.ImageSearchItem, bundle: Bundle?) {
        this.item = item
        this.arguments = bundle
        onRefresh?.invoke()
    }

    /** The card's cut-out picture changed; its page shows it again. */
    fun refreshCutImage() {
        onRefresh?.invoke()
    }
}
