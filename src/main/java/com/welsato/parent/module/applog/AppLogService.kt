package com.welsato.parent.module.applog

/**
 * The app log's view of the signed-in parent.
 */
interface AppLogService {
    /** The parent's profile changed: the log's user is set from it again. */
    fun notifyUserInfoChanged()
}
