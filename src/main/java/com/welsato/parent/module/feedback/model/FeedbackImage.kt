/*
 * Carries a returned image's uri, width and height under snake_case JSON names.
 */
package com.welsato.parent.module.feedback.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * 描述:   图片（返还结果回来的）
 */
class FeedbackImage(imageUri: String, imageWidth: Int, imageHeight: Int) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("image_uri")
    var imageUri: String = imageUri
        set(value) {
            // If the proxy reports isSupported, the assignment is skipped and the old uri stays.
            // The constructor's initial value writes the field directly and does not pass through
            // this setter.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 17737).isSupported) return
            field = value
        }

    @SerializedName("image_width")
    var imageWidth: Int = imageWidth

    @SerializedName("image_height")
    var imageHeight: Int = imageHeight
}
