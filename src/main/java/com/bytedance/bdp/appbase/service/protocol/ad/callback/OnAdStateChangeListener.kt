package com.bytedance.bdp.appbase.service.protocol.ad.callback

import org.json.JSONObject

/** A change of an ad's state (load, show, close, error ...) reported to the mini-app's script. */
interface OnAdStateChangeListener {
    fun onAdStateChange(adUnitId: String?, state: String?, data: JSONObject?)
}
