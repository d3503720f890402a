/*
 * Builds the error log text for a failed local share from a message and a throwable, only when
 * invoke is called.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ShareLocalErrorMessage(
    msg: String,
    e: Throwable
) : Function0<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val msg: String
    private val e: Throwable

    init {
        this.msg = msg
        this.e = e
    }

    override fun invoke(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            8385
        )
        if (result.isSupported) {
            return result.result as String
        }
        // For msg "x" with Exception("bitmap save error"), this gives "HShare shareLocal onError
        // msg:x e:java.lang.Exception: bitmap save error".
        return "HShare shareLocal onError msg:$msg e:$e"
    }
}
