/*
 * Holds the text-reading guide's image URL, demo page address and two entry labels. Gson fills
 * them from the given keys, and each falls back to its initializer when its key is missing.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class GuideConfig {

    @SerializedName("user_guide_image_url")
    var userGuideImageUrl: String = "http://p1.edu-host.example/obj/h-img/text_reading_new_guide.webp"
        private set

    @SerializedName("user_guide_demo_page")
    var userGuideDemoPage: String = "https://s3.edu-host.example/ies/h/activity/1.0.0.150/index.html#/eng_point_read_guide"
        private set

    @SerializedName("continuous_read_name")
    var continuousReadName: String = "整篇连读"
        private set

    @SerializedName("dict_entrance_name")
    var dictEntranceName: String = "单词听写"
        private set

    /**
     * Returns a new instance that carries only the initializer values.
     */
    fun getDefault(): GuideConfig {
        return GuideConfig()
    }
}
