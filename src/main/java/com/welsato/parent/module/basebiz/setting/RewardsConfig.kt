/*
 * Supplies the title, description and link of the rewards collection prompt. Gson sets them from
 * their keys, they are read-only outside the class, and built-in text is the fallback.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName

class RewardsConfig {

    @SerializedName("rewards_title")
    var rewardsTitle: String = "悬赏征集"
        private set

    @SerializedName("rewards_info")
    var rewardsInfo: String = "我们正在寻找你的这本书，协助收录即可获得20~50元现金红包哦"
        private set

    @SerializedName("rewards_link_url")
    var rewardsLinkUrl: String = ""
        private set

    fun getDefault(): RewardsConfig {
        return RewardsConfig()
    }
}
