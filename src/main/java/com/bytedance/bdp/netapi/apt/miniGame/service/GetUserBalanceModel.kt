/*
 * Turns a balance-query JSON response into typed models. The outer parseModel reads the required
 * err_code, passes the required data object to DataModel.parseModel, and then fills the optional
 * err_msg. When a required key is missing, the org.json getters throw, so a parsed model always
 * carries a data object with a balance.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

public class GetUserBalanceModel {
  public val data: DataModel

  public val errcode: Long

  public var errmsg: String? = null

  /**
   * Keeps the whole object it was parsed from, so keys that are not mapped here can still be read.
   */
  public val _rawJson_: JSONObject

  public class DataModel {
    public val balance: Long

    public var rewardtype: String? = null

    public val _rawJson_: JSONObject

    public constructor(
      balance: Long,
      _rawJson_: JSONObject,
    ) {
      this.balance = balance
      this._rawJson_ = _rawJson_
    }

    public companion object {
      @JvmStatic
      @JvmName("parseModel")
      public fun parseModel(json: JSONObject): DataModel {
        val balance = json.getLong("balance")
        val _model_ = DataModel(balance,json)
        // When reward_type is absent, rewardtype stays null.
        _model_.rewardtype = json.optString("reward_type",null)
        return _model_
      }
    }
  }

  public constructor(
    errcode: Long,
    data: DataModel,
    _rawJson_: JSONObject,
  ) {
    this.errcode = errcode
    this.data = data
    this._rawJson_ = _rawJson_
  }

  public companion object {
    @JvmStatic
    @JvmName("parseModel")
    public fun parseModel(json: JSONObject): GetUserBalanceModel {
      val err_code = json.getLong("err_code")
      val data = json.getJSONObject("data").let{ DataModel.parseModel(it) }
      val _model_ = GetUserBalanceModel(err_code,data,json)
      _model_.errmsg = json.optString("err_msg",null)
      return _model_
    }
  }
}
