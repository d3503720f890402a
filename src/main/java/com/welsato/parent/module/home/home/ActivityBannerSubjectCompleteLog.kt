/*
 * Returns one fixed log message on invoke; the singleton holds no state.
 */
package com.welsato.parent.module.home.home

internal object ActivityBannerSubjectCompleteLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadGuideTask activityBannerSubject complete"
    }
}
