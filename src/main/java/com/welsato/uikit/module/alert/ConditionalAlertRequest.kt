/*
 * Alert request that shows only when the base checks pass and the caller's condition, given the
 * activity and this request, returns true.
 */
package com.welsato.uikit.module.alert

import android.app.Activity

import androidx.annotation.CallSuper

class ConditionalAlertRequest(activityClz: Class<out Activity>, private var conditional: ((Activity /* context */, AlertRequest /* request */) -> Boolean)? = null) : AlertRequest(activityClz) {
    override fun shouldShowAlert(activity: Activity /* context */, ignoreContextAlive: Boolean): Boolean {
        // A missing or destroyed condition makes this false, because null never equals true.
        return super.shouldShowAlert(activity, ignoreContextAlive) && conditional?.invoke(activity, this) == true
    }

    @CallSuper
    override fun destroy() {
        super.destroy()
        // Drops the lambda and whatever it captures, so after destroy this request never shows.
        conditional = null
    }
}
