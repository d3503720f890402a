/*
 * Maps each share target to a string key, and resolves a key back to its constant.
 */
package com.welsato.module.share.model.content

enum class SharePlatform(val platform: String) {
    QQ("qq"),
    WECHAT("wechat"),
    WECHAT_MOMENTS("wechatmoment"),
    QZONE("qqzone"),
    SAVE_LOCAL("savelocal"),
    COPY("copy"),
    DOU_YIN("douyin"),
    XIAO_HONG_SHU("xiaohongshu"),
    DALI_IM("dali_im");

    companion object {
        /**
         * The match is exact and case-sensitive, so "QQ" or an unknown key returns null. "douyin"
         * is also a ShareContentType key, but the two lookups are independent.
         */
        fun fromPlatform(platform: String): SharePlatform? {
            values().forEach {
                if (it.platform == platform) {
                    return it
                }
            }
            return null
        }
    }
}
