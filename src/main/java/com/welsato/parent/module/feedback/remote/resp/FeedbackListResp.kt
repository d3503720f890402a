/*
 * Holds the feedback history and a default item, both nullable and with private setters so other
 * code only reads them. The default item maps from the JSON key default_item.
 */
package com.welsato.parent.module.feedback.remote.resp

import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.feedback.model.DefaultFeedbackChatItem
import com.welsato.parent.module.feedback.model.FeedbackChatItem

/**
 * Function: 所有的历史反馈信息
 *
 */
class FeedbackListResp(message: String) : BasicFeedbackResp(message) {
    /**
     * 反馈的历史记录
     */
    var data: List<FeedbackChatItem>? = null
        private set

    /**
     * 默认展示的条目
     */
    @SerializedName("default_item")
    var defaultItem: DefaultFeedbackChatItem? = null
        private set
}
