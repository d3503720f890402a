/*
 * Adds an integer reader for URI query parameters, first offered to PatchProxy as a static call
 * with no receiver.
 */
package com.welsato.parent.module.deeplink

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Returns default when the key is missing or its value does not parse. For example, ?n=12 gives
 * 12, while ?n=1.5 or ?n= gives default.
 */
fun Uri.getIntQueryParameter(key: String, default: Int): Int {
    val proxyResult = PatchProxy.proxy(
        arrayOf<Any?>(
            this,
            key,
            default
        ), null as Any?, changeQuickRedirect, true, 15163
    )
    return if (proxyResult.isSupported) {
        proxyResult.result as Int
    } else {
        val value: String? = this.getQueryParameter(key)
        value?.let { value.toIntOrNull() } ?: default
    }
}
