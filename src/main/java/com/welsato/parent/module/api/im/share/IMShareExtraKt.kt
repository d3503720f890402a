/*
 * Builds an IMShareExtra from a loosely typed map, and a null map gives all the defaults.
 */
@file:JvmName("IMShareExtraKt")

package com.welsato.parent.module.api.im.share

/**
 * 根据所有的额外的参数生成特定的模型用于IM分享
 */
fun Map<String, Any?>?.toIMShareExtra(): IMShareExtra {
     if (this == null) {
        return IMShareExtra()
    }
    // Each entry that is missing or of the wrong type falls back to its default, so
    // auto_jump_to_im = "yes" becomes false.
    return IMShareExtra(
        this["auto_jump_to_list"] as? Boolean ?: true,
        this["auto_jump_to_im"] as? Boolean ?: false,
        this["for_single_conv"] as? Boolean ?: true,
        this["studentTitle"] as? String,
        this["studentDesc"] as? String,
        this["studentImageUrl"] as? String,
        this["studentWebpageUrl"] as? String
    )
}
