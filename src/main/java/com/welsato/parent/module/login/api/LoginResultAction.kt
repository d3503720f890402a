/*
 * Callbacks given the Activity when login succeeds or the user returns.
 */
package com.welsato.parent.module.login.api

import android.app.Activity

interface LoginResultAction {

    fun onLoginSuccess(activity: Activity)

    fun onLoginReturn(activity: Activity)
}
