/*
 * Holds IM share flags and optional student fields; by default it jumps to the list and shares to
 * a single conversation.
 */
package com.welsato.parent.module.api.im.share

data class IMShareExtra(
    val jumpToList: Boolean = true,
    val jumpToIM: Boolean = false,
    val forSingleConv: Boolean = true,
    val studentTitle: String? = null,
    val studentDesc: String? = null,
    val studentImageUrl: String? = null,
    val studentWebpageUrl: String? = null
)
