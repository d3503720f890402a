/*
 * Maps content type strings to enum constants; fromType scans values() in declaration order and
 * returns the first exact, case-sensitive match, or null.
 */
package com.welsato.module.web.share.model.content

/**
 * 分享内容的类型
 */
enum class ShareContentType(val type: String) {
    TEXT("text"),
    WEB_PAGE("webpage"),
    IMAGE("image"),
    FILE("file"),
    OPEN_MP("open_mp");

    companion object {
        /**
         * For example "webpage" gives WEB_PAGE, while "WebPage" gives null.
         */
        fun fromType(type: String): ShareContentType? {
            for (item in values()) {
                if (item.type == type) {
                    return item
                }
            }
            return null
        }
    }
}
