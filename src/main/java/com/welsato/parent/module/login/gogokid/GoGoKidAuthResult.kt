/*
 * Holds one GoGoKid authorization outcome as published through GoGoKidAuthBus.
 */
package com.welsato.parent.module.login.gogokid

data class GoGoKidAuthResult(
    val success: Boolean,
    val isCancel: Boolean,
    val errorCode: Int,
    val message: String,
    val authCode: String
)
