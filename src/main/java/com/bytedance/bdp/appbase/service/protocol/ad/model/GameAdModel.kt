package com.bytedance.bdp.appbase.service.protocol.ad.model

import com.bytedance.bdp.appbase.service.protocol.ad.callback.OnAdStateChangeListener
import org.json.JSONObject

/**
 * One ad call of the mini-app: its JSON parameters (adUnitId, type for an operation, ...) and the
 * listener that hands the ad's state changes back to the script.
 */
class GameAdModel(params: String) {
    @JvmField
    val params: JSONObject = try {
        JSONObject(params)
    } catch (e: Exception) {
        JSONObject()
    }

    val adUnitId: String? = this.params.optString("adUnitId", null)

    /** The operation (load, show, destroy ...) of an operate call. */
    var type: String? = this.params.optString("type", null)

    /** A rewarded video ad's "multiton" mode, its messages for each further reward and how many. */
    val multiMode: Boolean = this.params.optBoolean("multiton")
    val multiRewardMsg: Any? = this.params.opt("multitonRewardedMsg")
    val rewardAgainTimes: Int = this.params.optInt("rewardAgainTimes")

    private var listener: OnAdStateChangeListener? = null

    fun setOnAdStateChangeListener(listener: OnAdStateChangeListener?) {
        this.listener = listener
    }

    fun onAdStateChanged(state: String?, data: JSONObject?) {
        listener?.onAdStateChange(adUnitId, state, data)
    }

    /** Reports the "error" state with the error's code and message. */
    fun onAdError(errCode: Int, errMsg: String) {
        onAdStateChanged("error", JSONObject().put("errCode", errCode).put("errMsg", errMsg))
    }
}
