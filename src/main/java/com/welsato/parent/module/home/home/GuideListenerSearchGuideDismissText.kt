/*
 * Singleton function object returning a fixed log line for the search guide dismissal.
 */
package com.welsato.parent.module.home.home

object GuideListenerSearchGuideDismissText : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter guideListener search guide dismiss"
    }
}
