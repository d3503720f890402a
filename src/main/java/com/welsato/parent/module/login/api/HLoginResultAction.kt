/*
 * Gives both LoginResultAction callbacks empty bodies, so subclasses override only what they need.
 */
package com.welsato.parent.module.login.api

import android.app.Activity

abstract class HLoginResultAction : LoginResultAction {


    override fun onLoginSuccess(activity: Activity) {
    }

    override fun onLoginReturn(activity: Activity) {

    }
}
