package com.welsato.parent.module.home.model

/**
 * 广告信息：此时的广告状态
 */
data class PopupAdIndexModel(
    var popupAdIndex: Int,
    val popupAdRefreshTime: Long,
)
