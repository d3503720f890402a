/*
 * Parses the accomplish-task response into a four-level tree. The top-level parseModel reads
 * err_code and err_msg and passes data to DataModel, which builds one ResultsModel per results
 * entry. Each result may carry a task_resp, parsed into TaskrespModel, which in turn builds its
 * RewardsModel list. Every level keeps its JSONObject in _rawJson_. Parsing is eager: any missing
 * required key, or an empty rule_code, throws out of the top-level call, so no partial model is
 * returned.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class AccomplishTaskModel(@JvmField val errcode:Long, @JvmField val _rawJson_: JSONObject) {
    @JvmField var errmsg:String? = null
    @JvmField var data:DataModel? = null
    class DataModel(@JvmField val results:List<ResultsModel>, @JvmField val _rawJson_: JSONObject) {
        class ResultsModel(@JvmField val rulecode:String, @JvmField val rulestatus:Long, @JvmField val _rawJson_: JSONObject) {
            @JvmField var rulestatusmsg:String? = null
            @JvmField var extra:String? = null
            @JvmField var taskresp:TaskrespModel? = null
            class TaskrespModel(@JvmField val taskstatus:Long, @JvmField val rewards:List<RewardsModel>, @JvmField val _rawJson_: JSONObject) {
                @JvmField var taskstatusmsg:String? = null
                class RewardsModel(@JvmField val amount:Long, @JvmField val _rawJson_: JSONObject) {
                    @JvmField var rewardtype:String? = null
                    companion object{
                        @JvmStatic
                        fun parseModel(json : JSONObject): RewardsModel {
                            val m = RewardsModel(json.getLong("amount"), json)
                            // reward_type is optional and stays null when absent, but amount is
                            // required and must read as a long.
                            m.rewardtype = json.optString("reward_type",null)
                            return m
                        }
                    }
                }
                companion object{
                    @JvmStatic
                    fun parseModel(json : JSONObject): TaskrespModel {
                        // The rewards array is required inside task_resp even though task_resp
                        // itself is optional. An empty array yields an empty list.
                        val rewards = json.getJSONArray("rewards").let{
                            val list = ArrayList<RewardsModel>()
                            for(i in 0 until it.length()) list.add(RewardsModel.parseModel(it.getJSONObject(i)))
                            list
                        }
                        // task_status is required, while task_status_msg below falls back to null
                        // when missing.
                        val m = TaskrespModel(json.getLong("task_status"), rewards, json)
                        m.taskstatusmsg = json.optString("task_status_msg",null)
                        return m
                    }
                }
            }
            companion object{
                @JvmStatic
                fun parseModel(json : JSONObject): ResultsModel {
                    // rule_code must be present and non-empty. A missing key throws from
                    // getString, and an empty one throws RespParamError, which aborts the whole
                    // response parse. The check runs before the constructor, which reads the key a
                    // second time.
                    if(json.getString("rule_code").isEmpty()) throw RespParamError("server data:rule_code is empty!")
                    val m = ResultsModel(json.getString("rule_code"), json.getLong("rule_status"), json)
                    m.rulestatusmsg = json.optString("rule_status_msg",null)
                    m.extra = json.optString("extra",null)
                    // task_resp is optional per result, so taskresp stays null when the server
                    // leaves it out, while rule_status above is required.
                    m.taskresp = if(json.has("task_resp")) TaskrespModel.parseModel(json.getJSONObject("task_resp")) else null
                    return m
                }
            }
        }
        companion object{
            @JvmStatic
            fun parseModel(json : JSONObject): DataModel {
                val results = json.getJSONArray("results").let{
                    val list = ArrayList<ResultsModel>()
                    // Results keep the server's array order, so index i in the list matches index
                    // i in the raw results array.
                    for(i in 0 until it.length()) list.add(ResultsModel.parseModel(it.getJSONObject(i)))
                    list
                }
                return DataModel(results, json)
            }
        }
    }
    companion object{
        @JvmStatic
        fun parseModel(json : JSONObject):AccomplishTaskModel{
            val rst = AccomplishTaskModel(json.getLong("err_code"), json)
            rst.errmsg = json.optString("err_msg",null)
            // Without a data key, the model carries only the error code and message, and results
            // are not parsed at all.
            rst.data = if (json.has("data")) DataModel.parseModel(json.getJSONObject("data")) else null
            return rst
        }
    }
}
