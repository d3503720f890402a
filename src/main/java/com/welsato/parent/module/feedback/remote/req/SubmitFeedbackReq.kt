/*
 * Builds the payload for a feedback submission. Content is required, and the other fields are
 * nullable properties that Gson writes under snake_case names. The two setImageList overloads take
 * an array or a list of FeedbackImage and turn it into a single JSON string kept in imageList.
 */
package com.welsato.parent.module.feedback.remote.req

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.welsato.parent.module.feedback.model.FeedbackImage

class SubmitFeedbackReq(

        val content: String

) {
    var contact: String? = null

    @SerializedName("image_uri")
    var imageUri: String? = null

    @SerializedName("image_width")
    var imageWidth: Int? = null

    @SerializedName("image_height")
    var imageHeight: Int? = null

    @SerializedName("network_type")
    var networkType: String? = null

    @SerializedName("image_list")
    var imageList: String? = null

    @SerializedName("multi_image")
    var multiImage: Int? = null

    @SerializedName("qr_id")
    var qrId: Int? = null

    // Stores the images as a JSON array string.
    fun setImageList(from: Array<FeedbackImage?>?) {
        imageList = Gson().toJson(from, Array<FeedbackImage?>::class.java)
    }

    fun setImageList(from: List<FeedbackImage?>?) {
        // The TypeToken subclass keeps the generic element type that erasure would drop, so Gson
        // serializes each entry as a FeedbackImage.
        val type = object : TypeToken<List<FeedbackImage?>?>() {}.type
        imageList = Gson().toJson(from, type)
    }

}
