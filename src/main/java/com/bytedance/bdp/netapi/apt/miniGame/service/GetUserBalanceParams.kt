/*
 * Holds the balance query inputs: paramErrMsg rejects an empty queryRewardtype, and queryOpenid
 * stays optional and unchecked.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

public class GetUserBalanceParams {
  public val queryRewardtype: String

  public var queryOpenid: String? = null

  public constructor(queryRewardtype: String) {
    this.queryRewardtype = queryRewardtype
  }

  public fun paramErrMsg(): String? {
    if(queryRewardtype.isEmpty()){
      return "queryRewardtype is empty!"
    }
    return null
  }
}
