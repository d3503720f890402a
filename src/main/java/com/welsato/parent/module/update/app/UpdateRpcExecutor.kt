/*
 * Executes requests for the updater by the request's method string: GET and POST each go to their
 * own rpc call with the same two request values and String as the result type.
 */
package com.welsato.parent.module.update.app

import com.bytedance.app_updater.core.c_2
import com.bytedance.app_updater.model.a_2

class UpdateRpcExecutor : c_2() {
    override fun a(baseRequestInfo: a_2): String {
        // Matching is case-sensitive; any other string, lowercase included, throws
        // RuntimeException.
        return when (baseRequestInfo.a()) {
            "GET" -> com.bytedance.rpc.b.a_2.a(
                baseRequestInfo.b(),
                baseRequestInfo.c(),
                String::class.java
            )
            "POST" -> com.bytedance.rpc.b.a_2.b(
                baseRequestInfo.b(),
                baseRequestInfo.c(),
                String::class.java
            )
            else -> throw RuntimeException("Unsupport method: " + baseRequestInfo.a())
        }
    }
}
