package com.welsato.android.quality.core.model

import kotlin.collections.emptyList

/**
 * Starts disabled with auto-start on and an empty, read-only branch list.
 */
class MultiBranchSettings {
    var isEnabled: Boolean = false
    var isAutoStart: Boolean = true
    val branches: List<MultiBranchConfig> = emptyList()

    companion object
}
