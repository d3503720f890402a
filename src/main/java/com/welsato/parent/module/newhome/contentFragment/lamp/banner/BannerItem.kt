package com.welsato.parent.module.newhome.contentFragment.lamp.banner

/** One page of the lamp tab's activity banner, with what its show and click events report. */
data class BannerItem(
    val imgUri: String,
    val scheme: String,
    val metaKey: String,
    val materialId: String,
    val isCommercial: String,
    val logId: String
)
