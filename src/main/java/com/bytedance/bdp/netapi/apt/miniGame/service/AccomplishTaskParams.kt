/*
 * Wraps the accomplish-task body and prefixes its validation message with "postJson->".
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

class AccomplishTaskParams(@JvmField val postData: AccomplishTaskObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let{return "postJson->$it"}
        return null
    }
}
