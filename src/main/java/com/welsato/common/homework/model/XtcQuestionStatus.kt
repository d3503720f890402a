/*
 * Defines question help states and turns a stored ordinal back into its constant.
 */
package com.welsato.common.homework.model

enum class XtcQuestionStatus {

    // 未设置
    UNSET,
    // 求助已发送
    HELP_SENT,
    // 求助结果通知已发送
    HELP_NOTIFIED,
    // 拒绝求助
    DECLINE,
    // 提醒开放作答
    ACCEPT,
    // 作答开放提醒已发送
    ACCEPT_NOTIFIED;

    companion object {
        fun fromOrdinal(ordinal: Int): XtcQuestionStatus {
            // Valid ordinals are 0 to 5; 6 or -1 throws.
            if (ordinal < 0 || ordinal >= values().size) {
                throw IndexOutOfBoundsException("Invalid ordinal")
            }
            return values()[ordinal]
        }
    }

}
