/*
 * Wraps the subscription body and prefixes its validation message with "postJson->", for example
 * "postJson->extra is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class SubscribeParams(@JvmField val postData: SubscribeObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let {
            return "postJson->" + it
        }
        return null
    }
}
