/*
 * Singleton no-argument function that gives a constant log message and holds no state.
 */
package com.welsato.parent.module.home.home

internal object BannerGuideDismissLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add activity banner dismiss"
    }
}
