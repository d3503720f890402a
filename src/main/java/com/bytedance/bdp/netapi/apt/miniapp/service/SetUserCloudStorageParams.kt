/*
 * Wraps the post body, so a body error "kVDataList is empty!" is returned as "postJson->kVDataList
 * is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class SetUserCloudStorageParams(@JvmField val postData: SetUserCloudStorageObj) {
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let {
            return "postJson->" + it
        }
        return null
    }
}
