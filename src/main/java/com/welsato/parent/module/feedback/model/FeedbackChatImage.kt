package com.welsato.parent.module.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * 描述:   我提交的图片
 */
open class FeedbackChatImage(@SerializedName("image_url") val imageUrl: String, @SerializedName("image_width") val imageWidth: Int?, @SerializedName("image_height") val imageHeight: Int?)
