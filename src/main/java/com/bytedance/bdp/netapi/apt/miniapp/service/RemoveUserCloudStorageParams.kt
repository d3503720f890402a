/*
 * Wraps a RemoveUserCloudStorageObj as a request's post body and validates it.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

public class RemoveUserCloudStorageParams {
    @JvmField
    public val postData: RemoveUserCloudStorageObj

    public constructor(postData: RemoveUserCloudStorageObj) {
        this.postData = postData
    }

    public fun paramErrMsg(): String? {
        // Prefixes the body's message, giving "postJson->keyList is empty!" for an empty list;
        // null means the body passed.
        val errmsg = postData.paramErrMsg()
        if (errmsg != null) {
            return "postJson->" + errmsg
        }

        return null
    }
}
