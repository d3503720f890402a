/*
 * Decides whether an image-search item renders: no sub-items, at least one field, and a
 * correctType other than 7.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.h.model_image_search.proto.Model_ImageSearch

object ImageSearchItemUtils {

    @JvmStatic
    fun isRenderable(item: Model_ImageSearch.ImageSearchItem): Boolean = item.run {
        items.isEmpty() && fields.isNotEmpty() && correctType != 7
    }
}
