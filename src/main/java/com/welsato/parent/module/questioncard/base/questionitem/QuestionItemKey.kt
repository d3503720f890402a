/*
 * Abstract identity for a question item, holding only its primary-key string.
 */
package com.welsato.parent.module.questioncard.base.questionitem

abstract class QuestionItemKey(private val primaryKey: String) {
    fun getPrimaryKey(): String {
        return primaryKey
    }
}
