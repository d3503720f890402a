/*
 * Parses the check-not-received-reward response. err_code is required and err_msg is optional, and
 * data, when present, must hold has_not_recv_reward.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

class CheckNotRecvRewardModel(@JvmField val errcode:Long, @JvmField val _rawJson_: JSONObject) {
    @JvmField var errmsg:String? = null
    @JvmField var data:DataModel? = null
    class DataModel(@JvmField val hasnotrecvreward:Boolean, @JvmField val _rawJson_: JSONObject) {
        companion object{
            @JvmStatic
            fun parseModel(json : JSONObject): DataModel {
                // getBoolean throws if the key is missing or is neither a boolean nor the text
                // true/false. An absent flag therefore fails the parse rather than defaulting to
                // false.
                return DataModel(json.getBoolean("has_not_recv_reward"), json)
            }
        }
    }
    companion object{
        @JvmStatic
        fun parseModel(json : JSONObject):CheckNotRecvRewardModel{
            val rst = CheckNotRecvRewardModel(json.getLong("err_code"), json)
            rst.errmsg = json.optString("err_msg",null)
            rst.data = if (json.has("data")) DataModel.parseModel(json.getJSONObject("data")) else null
            return rst
        }
    }
}
