package com.welsato.parent.module.feedback.model

import com.google.gson.annotations.SerializedName

/**
 * 描述:   反馈列表item
 */
class FeedbackChatItem(val uuid: String,
                       @SerializedName("pub_date") val pubDate: String,
                       @SerializedName("app_key") val appKey: String,
                       val content: String,
                       @SerializedName("avatar_url") val avatarUrl: String?,
                       val type: Int = 0,
                       @SerializedName("image_list") val imageList: List<FeedbackChatImage>?,
                       @SerializedName("multi_image") val isMultiImage: Int = 0,
                       val id: Int = 0,
                       @SerializedName("image_url") var imageUrl: String?,
                       @SerializedName("image_width") var imageWidth: Int?,
                       @SerializedName("image_height") var imageHeight: Int?)
