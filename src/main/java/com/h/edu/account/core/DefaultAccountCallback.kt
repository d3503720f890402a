/*
 * Answers true to both boolean callbacks for any input and ignores the code, message and result
 * callback.
 */
package com.h.edu.account.core

import android.content.Context

/**
 * 账号回调
 */
class DefaultAccountCallback : com.ss.android.account.a.a_2() {
    override fun a() = true

    override fun a(code: Int, message: String?, result: com.ss.android.account.a.b_2.a_2?) {
        // no op
    }

    override fun a(context: Context): Boolean {
        return true
    }
}
