/*
 * Reports an image-search item as added when its wrongItemId exceeds zero.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

import com.welsato.h.model_image_search.proto.Model_ImageSearch

internal fun Model_ImageSearch.ImageSearchItem.hasAddedWrongBook(): Boolean {
    return wrongItemId > 0
}
