/*
 * Two lifecycle states for a card item; dismissal sets LEFT.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard

enum class CardItemStatus {
    RESUME,

    LEFT;
}
