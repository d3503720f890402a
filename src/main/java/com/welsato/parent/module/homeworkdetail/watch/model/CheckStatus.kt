/*
 * Holds two private flags, so callers compare instances by data-class equality; each factory sets
 * at most one.
 */
package com.welsato.parent.module.homeworkdetail.watch.model

data class CheckStatus(
    private val needHelp: Boolean = false,
    private val isAuthorized: Boolean = false
) {
    companion object {
        fun needHelp() = CheckStatus(needHelp = true)
        fun authorized() = CheckStatus(isAuthorized = true)
        fun none() = CheckStatus()
    }
}
