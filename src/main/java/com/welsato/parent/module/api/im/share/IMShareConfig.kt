package com.welsato.parent.module.api.im.share

/**
 * 分享的配置
 * @param uid 用户id
 * @param groupFirst 是否群聊优先
 */
data class IMShareConfig(
    val uid: Long,
    val groupFirst: Boolean
)
