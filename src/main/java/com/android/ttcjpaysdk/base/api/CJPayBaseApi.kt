package com.android.ttcjpaysdk.base.api

import android.app.Activity
import com.android.ttcjpaysdk.base.PayConfig

/**
 * Entry of the SDK's pages: a page registers here so that it is among PayConfig's activities.
 */
class CJPayBaseApi private constructor() {

    fun register(activity: Activity) {
        val activities = PayConfig.getInstance().getActivityList()
        if (!activities.contains(activity)) activities.add(activity)
    }

    companion object {
        private val instance = CJPayBaseApi()

        @JvmStatic
        fun getInstance(): CJPayBaseApi = instance
    }
}
