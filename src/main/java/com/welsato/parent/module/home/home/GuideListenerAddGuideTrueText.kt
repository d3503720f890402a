/*
 * Singleton function object returning a fixed log line about adding a guide.
 */
package com.welsato.parent.module.home.home

object GuideListenerAddGuideTrueText : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener add_guide true"
    }
}
