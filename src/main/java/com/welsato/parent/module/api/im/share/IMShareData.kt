package com.welsato.parent.module.api.im.share

/**
 * 分享的内容
 * @param defaultModel 默认的分享内容
 * @param forChildModel 面向孩子的分享内容
 */
data class IMShareData (
    val defaultModel: BaseShareModel,
    val forChildModel: BaseShareModel
)
