/*
 * Wraps the task request body and prefixes its validation error, e.g. "postJson->appid is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

public class GetUserTaskParams {
  public val postData: GetUserTaskObj

  public constructor(postData: GetUserTaskObj) {
    this.postData = postData
  }

  public fun paramErrMsg(): String? {
    postData.paramErrMsg()?.let{return "postJson->"+it}
    return null
  }
}
