package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class GuideSetting {

    fun create(): GuideSetting {
        return GuideSetting()
    }

    @SerializedName("guide_url")
    var guideUrl: String = ""
        /**
         * Gson sets the backing field by reflection, so the private setter only restricts Kotlin
         * callers.
         */
        private set

    @SerializedName("brand")
    var brand: String = ""
        private set

    // Gson may leave the field null, so null and empty both count as missing
    fun hasGuideUrl(): Boolean {
        return !guideUrl.isNullOrEmpty()
    }
}
