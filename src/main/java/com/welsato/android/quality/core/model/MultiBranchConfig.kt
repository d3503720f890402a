/*
 * Immutable branch tag and immediate-start flag, compared by value.
 */
package com.welsato.android.quality.core.model

data class MultiBranchConfig(
    val branchTag: String?,
    val isImmediateStart: Boolean,
)
