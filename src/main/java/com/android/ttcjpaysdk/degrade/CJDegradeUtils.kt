package com.android.ttcjpaysdk.degrade

import android.app.Activity
import com.android.ttcjpaysdk.base.PayConfig
import org.json.JSONObject

/**
 * The fall-back of the native counter to the H5 cash desk. Degrading is off unless the host
 * turns it on.
 */
class CJDegradeUtils private constructor() {
    var isDegrade = false

    /** Opens the H5 cash desk with the order's parameters. */
    fun startDegrade(activity: Activity, params: Map<String, String>?) {
        PayConfig.getInstance().setContext(activity)
        PayConfig.getInstance().openCashDeskH5(null, JSONObject(params ?: emptyMap<String, String>()), null, 0, null)
    }

    companion object {
        private val instance = CJDegradeUtils()

        @JvmStatic
        fun getInstance(): CJDegradeUtils = instance
    }
}
