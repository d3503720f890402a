/*
 * Share targets paired with their string identifiers; fromPlatform scans values() in order and
 * returns the constant whose string matches exactly, or null when none does.
 */
package com.welsato.module.web.share.model.content

enum class SharePlatform(val platform: String) {
    QQ("qq"),
    WECHAT("wechat"),
    WECHAT_MOMENTS("wechatmoment"),
    QZONE("qqzone"),
    SAVE_LOCAL("savelocal"),
    COPY("copy");

    companion object {
        /**
         * Matches the string value, not the constant name: "qqzone" gives QZONE and "qzone" gives
         * null.
         */
        fun fromPlatform(platform: String): SharePlatform? {
            for (item in values()) {
                if (item.platform == platform) {
                    return item
                }
            }
            return null
        }
    }
}
