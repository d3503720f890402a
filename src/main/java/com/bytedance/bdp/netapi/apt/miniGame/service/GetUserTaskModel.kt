/*
 * Parses the user-task JSON response into a tree of models, each built by its own companion
 * parseModel. The top level reads err_code and err_msg, DataModel maps the user_tasks array, and
 * each UsertasksModel pulls its required strings and numbers, the action_desc_list object and the
 * rewards array. Every model keeps the JSONObject it came from in _rawJson_. Required fields fail
 * loudly: org.json getters throw on missing keys, and empty required strings raise RespParamError,
 * so one bad task aborts the whole parse instead of being skipped.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError

import org.json.JSONObject

public class GetUserTaskModel {
  /**
   * Stays null when the response has no data key; see parseModel below.
   */
  public var data: DataModel? = null

  public val errcode: Long

  public var errmsg: String? = null

  public val _rawJson_: JSONObject

  public class DataModel {
    /**
     * Null when user_tasks is absent; an empty array gives an empty list.
     */
    public var usertasks: List<UsertasksModel>? = null

    public val _rawJson_: JSONObject

    public constructor(_rawJson_: JSONObject) {
      this._rawJson_ = _rawJson_
    }

    public class UsertasksModel {
      public val actiondesc: String

      public val groupcode: String

      public val grouptype: String

      public val refreshcycle: String

      public val status: String

      public val tasktype: Long

      /**
       * extra and transid are the only nullable task fields. They are filled after construction
       * from optional keys, while everything passed to the constructor is required by parseModel.
       */
      public var extra: String? = null

      public val scoretype: Long

      public val taskcode: String

      public val taskdesc: String

      public val actiondesclist: ActiondesclistModel

      public val rewards: List<RewardsModel>

      public val maxrewardtimes: Long

      public val rewardtimes: Long

      public val expiretime: Long

      public var transid: String? = null

      public val _rawJson_: JSONObject

      public constructor(
        actiondesc: String,
        groupcode: String,
        grouptype: String,
        refreshcycle: String,
        status: String,
        tasktype: Long,
        scoretype: Long,
        taskcode: String,
        taskdesc: String,
        actiondesclist: ActiondesclistModel,
        rewards: List<RewardsModel>,
        maxrewardtimes: Long,
        rewardtimes: Long,
        expiretime: Long,
        _rawJson_: JSONObject,
      ) {
        this.actiondesc = actiondesc
        this.groupcode = groupcode
        this.grouptype = grouptype
        this.refreshcycle = refreshcycle
        this.status = status
        this.tasktype = tasktype
        this.scoretype = scoretype
        this.taskcode = taskcode
        this.taskdesc = taskdesc
        this.actiondesclist = actiondesclist
        this.rewards = rewards
        this.maxrewardtimes = maxrewardtimes
        this.rewardtimes = rewardtimes
        this.expiretime = expiretime
        this._rawJson_ = _rawJson_
      }

      /**
       * Each of the three messages is optional and stays null when its key is missing.
       */
      public class ActiondesclistModel {
        public var finished: String? = null

        public var unfinished: String? = null

        public var finishedwithoutreward: String? = null

        public val _rawJson_: JSONObject

        public constructor(_rawJson_: JSONObject) {
          this._rawJson_ = _rawJson_
        }

        public companion object {
          @JvmStatic
          @JvmName("parseModel")
          public fun parseModel(json: JSONObject): ActiondesclistModel {
            val _model_ = ActiondesclistModel(json)
            _model_.finished = json.optString("finished",null)
            _model_.unfinished = json.optString("unfinished",null)
            _model_.finishedwithoutreward =
                json.optString("finished_without_reward",null)
            return _model_
          }
        }
      }

      /**
       * A reward needs a numeric amount, so getLong throws when amount is missing, while the two
       * text fields fall back to null.
       */
      public class RewardsModel {
        public val amount: Long

        public var rewardtype: String? = null

        public var rewarddesc: String? = null

        public val _rawJson_: JSONObject

        public constructor(amount: Long, _rawJson_: JSONObject) {
          this.amount = amount
          this._rawJson_ = _rawJson_
        }

        public companion object {
          @JvmStatic
          @JvmName("parseModel")
          public fun parseModel(json: JSONObject): RewardsModel {
            val amount = json.getLong("amount")
            val _model_ = RewardsModel(amount,json)
            _model_.rewardtype = json.optString("reward_type",null)
            _model_.rewarddesc = json.optString("reward_desc",null)
            return _model_
          }
        }
      }

      public companion object {
        @JvmStatic
        @JvmName("parseModel")
        public fun parseModel(json: JSONObject): UsertasksModel {
          // Each required string is read twice, once to test for emptiness and once as the value.
          // A missing key throws from getString, and an empty value throws RespParamError with a
          // message naming the JSON key, e.g. "server data:status is empty!".
          val actiondesc = if(json.getString("action_desc").isNotEmpty())json.getString("action_desc") else throw RespParamError("server data:action_desc is empty!")
          val groupcode = if(json.getString("group_code").isNotEmpty())json.getString("group_code") else throw RespParamError("server data:group_code is empty!")
          val grouptype = if(json.getString("group_type").isNotEmpty())json.getString("group_type") else throw RespParamError("server data:group_type is empty!")
          val refreshcycle = if(json.getString("refresh_cycle").isNotEmpty())json.getString("refresh_cycle") else throw RespParamError("server data:refresh_cycle is empty!")
          val status = if(json.getString("status").isNotEmpty())json.getString("status") else throw RespParamError("server data:status is empty!")
          // Numeric fields have no emptiness check; getLong throws when the key is missing or its
          // value cannot be read as a number.
          val tasktype = json.getLong("task_type")
          val scoretype = json.getLong("score_type")
          val taskcode = if(json.getString("task_code").isNotEmpty())json.getString("task_code") else throw RespParamError("server data:task_code is empty!")
          val taskdesc = if(json.getString("task_desc").isNotEmpty())json.getString("task_desc") else throw RespParamError("server data:task_desc is empty!")
          // Unlike data at the top level, action_desc_list is required, and getJSONObject throws
          // if it is missing.
          val actiondesclist =
              json.getJSONObject("action_desc_list").let{ ActiondesclistModel.parseModel(it) }
          // Maps rewards index by index, so the list keeps the server's order. An empty array
          // yields an empty list, and a non-object element throws from getJSONObject.
          val rewards = json.getJSONArray("rewards").let{val _array_json_rewards_ = it; 0.rangeUntil(_array_json_rewards_.length()).map{val _each_json_rewards_ = _array_json_rewards_.getJSONObject(it);RewardsModel.parseModel(_each_json_rewards_)}}
          val maxrewardtimes = json.getLong("max_reward_times")
          val rewardtimes = json.getLong("reward_times")
          val expiretime = json.getLong("expire_time")
          val _model_ = UsertasksModel(actiondesc,groupcode,grouptype,refreshcycle,status,tasktype,scoretype,taskcode,taskdesc,actiondesclist,rewards,maxrewardtimes,rewardtimes,expiretime,json)
          _model_.transid = json.optString("trans_id",null)
          _model_.extra = json.optString("extra",null)
          return _model_
        }
      }
    }

    public companion object {
      @JvmStatic
      @JvmName("parseModel")
      public fun parseModel(json: JSONObject): DataModel {
        val _model_ = DataModel(json)
        // optJSONArray returns null when user_tasks is missing or not an array, which leaves
        // usertasks null instead of failing. Otherwise each element is parsed in order, and any
        // exception from one task escapes the whole parse.
        _model_.usertasks = json.optJSONArray("user_tasks").let{array -> if(array!=null)0.rangeUntil(array.length()).map{val _each_usertasks_ = array.getJSONObject(it);UsertasksModel.parseModel(_each_usertasks_)}else null}
        return _model_
      }
    }
  }

  public constructor(errcode: Long, _rawJson_: JSONObject) {
    this.errcode = errcode
    this._rawJson_ = _rawJson_
  }

  public companion object {
    @JvmStatic
    @JvmName("parseModel")
    public fun parseModel(json: JSONObject): GetUserTaskModel {
      // err_code is the only required top-level key; err_msg and data may both be absent.
      val err_code = json.getLong("err_code")
      val _model_ = GetUserTaskModel(err_code,json)
      _model_.errmsg = json.optString("err_msg",null)
      // takeIf turns a response without a data key into a null data field; when the key exists,
      // its value must be an object or getJSONObject throws.
      _model_.data = json.takeIf{it.has("data")}?.let{it.getJSONObject("data").let{DataModel.parseModel(it)}}
      return _model_
    }
  }
}
