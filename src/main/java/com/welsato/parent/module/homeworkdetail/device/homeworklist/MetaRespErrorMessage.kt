/*
 * Builds a log message for a failed children meta response from the response's error code and log
 * id.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.launcher.proto.PB_Launcher

class MetaRespErrorMessage(resp: PB_Launcher.GetChildrenOutputMetaResp) : Function0<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 19641
        )
        if (patchProxyResult.isSupported) {
            // When the patch hook handles the call, its result is returned in place of the built
            // message.
            return patchProxyResult.result as String
        }
        // For error code 5 and logId abc, the result is metaResp fail errorCode:5,logId:abc.
        val result =
            "metaResp fail errorCode:" + this.resp.baseResp.error.code + ",logId:" + this.resp.baseResp.logId
        return result
    }

    private val resp: PB_Launcher.GetChildrenOutputMetaResp = resp
}
