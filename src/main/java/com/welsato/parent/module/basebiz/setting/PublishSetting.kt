package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class PublishSetting {
    /**
     * Stays -1 when the server JSON omits this key.
     */
    @SerializedName("publish_tips_id")
    var publishTipsId: Int = -1

    /**
     * A server-sent list replaces all four default tips rather than adding to them.
     */
    @SerializedName("publish_tips")
    var publishTips: List<String> = listOf(
            "发布千万条，文明用语第一条",
            "搬运网络素材将不会被推荐哦",
            "不鼓励通过有奖方式诱导他人点赞",
            "为博取眼球，标题党是不推荐的哦"
    )

    // Untyped entry point that hands out a fresh instance with default values
    fun create(): Any? {
        return createPublishSetting()
    }

    fun createPublishSetting(): PublishSetting {
        return PublishSetting()
    }
}
