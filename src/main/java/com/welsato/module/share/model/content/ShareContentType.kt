/*
 * Maps each kind of shared content to a string key, and resolves a key back to its constant.
 */
package com.welsato.module.share.model.content

enum class ShareContentType(val type: String) {
    TEXT("text"),
    WEB_PAGE("webpage"),
    MP("mp"),
    IMAGE("image"),
    FILE("file"),
    OPEN_MP("open_mp"),
    COMMUNITY("community"),
    DOU_YIN("douyin");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Text" or an unknown key returns null.
         */
        fun fromType(type: String): ShareContentType? {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }
}
