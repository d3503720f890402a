/*
 * An item key that carries a search item id and a correct id beside the base string key.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey

class ImageSearchItemKey(
    key: String,
    val searchItemId: Long,
    val searchCorrectId: Long
) : QuestionItemKey(key)
