/*
 * Builds a log line that reads DefaultSharedPs.needPushAcquireAuth at invoke time, so it reports
 * the current value.
 */
package com.welsato.parent.module.home.home

import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs

object ShowAppPushAlertWhenResumeLog : () -> String {
    override fun invoke(): String {
        return "HomeActivity showAppPushAlertWhenResume needPushAcquireAuth:${DefaultSharedPs.needPushAcquireAuth}"
    }
}
