/*
 * Immutable outcome of one authorization attempt, posted to QingBeiAuthBus.
 */
package com.welsato.android.h.parent.bdopen

data class QingBeiAuthResult(val success: Boolean, val isCancel: Boolean, val errorCode: Int, val message: String, val authCode: String)
