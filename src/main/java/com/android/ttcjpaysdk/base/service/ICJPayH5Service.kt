package com.android.ttcjpaysdk.base.service

import android.content.Context
import org.json.JSONObject

/** Opens the H5 cash desk; its implementation is registered with CJPayServiceManager. */
interface ICJPayH5Service {
    fun openH5CashDesk(context: Context?, url: String?, params: JSONObject?, extra: JSONObject?, theme: Int, trackerParams: String?)
}
