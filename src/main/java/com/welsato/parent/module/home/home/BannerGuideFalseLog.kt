/*
 * Stateless singleton whose invoke returns the same constant log text on every call.
 */
package com.welsato.parent.module.home.home

internal object BannerGuideFalseLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add activity banner guide false"
    }
}
