/*
 * Extension that returns true only when the page's extra map contains the QuestionStatus key.
 */
package com.welsato.parent.module.questioncard.base.biz

import com.welsato.h.model_image_search.proto.Model_ImageSearch

fun Model_ImageSearch.ImageSearchPage.isXtc(): Boolean {
    return this.extra.containsKey("QuestionStatus")
}
