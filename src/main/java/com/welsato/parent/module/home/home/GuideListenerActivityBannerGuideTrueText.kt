/*
 * Singleton function object that returns one fixed log message when invoked.
 */
package com.welsato.parent.module.home.home

object GuideListenerActivityBannerGuideTrueText : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add activity banner guide true"
    }
}
