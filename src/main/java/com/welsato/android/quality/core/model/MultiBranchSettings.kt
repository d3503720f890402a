package com.welsato.android.quality.core.model

/**
 * Starts disabled with auto-start on and an empty branch list.
 */
class MultiBranchSettings {
    var enabled: Boolean = false
    var autoStart: Boolean = true
    var branches: MutableList<MultiBranchConfig>? = mutableListOf()

    companion object
}
