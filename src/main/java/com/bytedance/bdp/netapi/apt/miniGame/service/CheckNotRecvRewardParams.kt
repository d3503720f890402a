/*
 * Wraps the check-not-received-reward body and prefixes its validation error, for example
 * "postJson->sessionid is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

class CheckNotRecvRewardParams(@JvmField val postData: CheckNotRecvRewardObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let{return "postJson->$it"}
        return null
    }
}
