/*
 * Holds the group request body and returns its validation message prefixed with postJson->, or
 * null when it passes.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

public class SetUserGroupParams {
  public val postData: SetUserGroupObj

  public constructor(postData: SetUserGroupObj) {
    this.postData = postData
  }

  public fun paramErrMsg(): String? {
    postData.paramErrMsg()?.let{return "postJson->"+it}
    return null
  }
}
