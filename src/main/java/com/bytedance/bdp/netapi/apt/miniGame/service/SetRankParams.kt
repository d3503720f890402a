/*
 * Passes validation to SetRankObj with a postJson-> prefix; because that check returns null, this
 * one does too.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

public class SetRankParams {
  public val postData: SetRankObj

  public constructor(postData: SetRankObj) {
    this.postData = postData
  }

  public fun paramErrMsg(): String? {
    postData.paramErrMsg()?.let{return "postJson->"+it}
    return null
  }
}
