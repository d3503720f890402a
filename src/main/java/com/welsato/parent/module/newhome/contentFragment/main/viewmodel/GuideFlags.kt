package com.welsato.parent.module.newhome.contentFragment.main.viewmodel

/** The start-up guides that have been handled in this process: each is handled once. */
object GuideFlags {
    var operationDialogHandled = false
    var protocolUpgradeHandled = false
    var activityBannerGuideHandled = false
}
