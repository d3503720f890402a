/*
 * Wraps a RemoteValidateOnlineObj as a request's post body and validates it.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

public class RemoteValidateOnlineParams {
    @JvmField
    public val postData: RemoteValidateOnlineObj

    public constructor(postData: RemoteValidateOnlineObj) {
        this.postData = postData
    }

    public fun paramErrMsg(): String? {
        // Prefixes the body's message, giving for example "postJson->schema is empty!"; null means
        // the body passed.
        val errmsg = postData.paramErrMsg()
        if (errmsg != null) {
            return "postJson->" + errmsg
        }

        return null
    }
}
