package com.welsato.parent.module.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * 描述:   默认第一条反馈
 */
class DefaultFeedbackChatItem(val content: String, @SerializedName("pub_date") val pubDate: String)
