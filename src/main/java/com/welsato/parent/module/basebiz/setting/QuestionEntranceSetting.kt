/*
 * Holds the texts and banner image address for the question-asking entrance. Gson fills them from
 * camel-case keys, and a built-in default stays for any key it does not receive. Outside code can
 * only read the public fields.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

/**
 * Package com.welsato.parent.module.basebiz.setting.QuestionEntranceSetting.
 */
class QuestionEntranceSetting {
    fun create(): QuestionEntranceSetting {
        return QuestionEntranceSetting()
    }

    @SerializedName("btnText")
    var buttonText: String = "立即提问"
        private set

    /**
     * Holds a %d slot, so formatting it needs one integer for the remaining count. For example,
     * formatting with 3 puts 3 in that slot.
     */
    @SerializedName("titleHasRemain")
    var titleHasRemain: String = "还剩%d次真人答疑"
        private set

    @SerializedName("titleNoRemain")
    var titleNoRemain: String = "看不懂答案？"
        private set

    /**
     * The JSON key is url, while the Kotlin name is bannerUrl.
     */
    @SerializedName("url")
    var bannerUrl: String = "https://p6.gamma-net.example/obj/h-img/acbanner_entrance.png"
        private set

    @SerializedName("subTitleHasRemain")
    private var subTitleHasRemain: String = "立即连线老师"

    @SerializedName("subTitleNoRemain")
    var subTitleNoRemain: String = "名校老师1对1即时答疑"
        private set

}
