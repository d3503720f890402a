/*
 * Constant-message log supplier; each invoke returns the identical string.
 */
package com.welsato.parent.module.home.home

internal object StartUpCompleteLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadGuideTask  startUp complete"
    }
}
