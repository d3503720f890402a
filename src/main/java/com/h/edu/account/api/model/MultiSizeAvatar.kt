/*
 * Three optional avatar URLs by size, each null unless supplied.
 */
package com.h.edu.account.api.model

data class MultiSizeAvatar(
        val bigAvatarUrl: String? = null,
        val middleAvatarUrl: String? = null,
        val smallAvatarUrl: String? = null
)
