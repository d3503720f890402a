/*
 * Wraps a RemoteValidateObj as a request's post body and validates it.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

public class RemoteValidateParams {
    @JvmField
    public val postData: RemoteValidateObj

    public constructor(postData: RemoteValidateObj) {
        this.postData = postData
    }

    public fun paramErrMsg(): String? {
        // Prefixes the body's message, giving for example "postJson->bdpos is empty!"; null means
        // the body passed.
        val errmsg = postData.paramErrMsg()
        if (errmsg != null) {
            return "postJson->" + errmsg
        }

        return null
    }
}
