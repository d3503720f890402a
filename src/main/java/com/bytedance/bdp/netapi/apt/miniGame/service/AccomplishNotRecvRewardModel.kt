/*
 * Parses the JSON response of the accomplish-not-received-reward call into nested objects. The
 * top-level parseModel reads err_code and err_msg, then hands the data object to
 * DataModel.parseModel. That method walks the rewards array and builds one RewardsModel per
 * element. Each level keeps its source JSONObject in _rawJson_, so keys not mapped here can still
 * be read.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

class AccomplishNotRecvRewardModel(@JvmField val errcode:Long, @JvmField val _rawJson_: JSONObject) {
    @JvmField var errmsg:String? = null
    @JvmField var data:DataModel? = null
    class DataModel(@JvmField val rewards:List<RewardsModel>, @JvmField val _rawJson_: JSONObject) {
        class RewardsModel(@JvmField val amount:Long, @JvmField val _rawJson_: JSONObject) {
            @JvmField var rewardtype:String? = null
            companion object{
                @JvmStatic
                fun parseModel(json : JSONObject): RewardsModel {
                    val m = RewardsModel(json.getLong("amount"), json)
                    // A missing reward_type leaves rewardtype null instead of throwing, while a
                    // missing amount makes getLong throw.
                    m.rewardtype = json.optString("reward_type",null)
                    return m
                }
            }
        }
        companion object{
            @JvmStatic
            fun parseModel(json : JSONObject): DataModel {
                // The rewards key is required whenever data is present. The list keeps the
                // server's order, and an empty array gives an empty list.
                val rewards = json.getJSONArray("rewards").let{
                    val list = ArrayList<RewardsModel>()
                    for(i in 0 until it.length()) list.add(RewardsModel.parseModel(it.getJSONObject(i)))
                    list
                }
                return DataModel(rewards, json)
            }
        }
    }
    companion object{
        @JvmStatic
        fun parseModel(json : JSONObject):AccomplishNotRecvRewardModel{
            val rst = AccomplishNotRecvRewardModel(json.getLong("err_code"), json)
            rst.errmsg = json.optString("err_msg",null)
            // data is optional, so an error response without it still parses into a model holding
            // only the code and message.
            rst.data = if (json.has("data")) DataModel.parseModel(json.getJSONObject("data")) else null
            return rst
        }
    }
}
