/*
 * Wraps the request body and prefixes its validation error, for example "postJson->appid is
 * empty!".
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

class AccomplishNotRecvRewardParams(@JvmField val postData: AccomplishNotRecvRewardObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let{return "postJson->$it"}
        return null
    }
}
