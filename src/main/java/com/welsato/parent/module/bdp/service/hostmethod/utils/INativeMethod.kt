/*
 * Contract for a host method: getName gives its lookup key, and invoke handles the call and
 * answers through the callback.
 */
package com.welsato.parent.module.bdp.service.hostmethod.utils

import android.app.Activity
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import org.json.JSONObject

interface INativeMethod {
    fun invoke(activity: Activity, extra: JSONObject, callBack: BdpHostMethodCallback)
    fun getName(): String
}
