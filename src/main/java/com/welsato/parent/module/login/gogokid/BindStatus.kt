/*
 * Mutable outcome of one bind attempt; the last two flags default to false.
 */
package com.welsato.parent.module.login.gogokid

data class BindStatus(var isSuccess: Boolean, var isBindExist: Boolean, var errorCode: Int, var isClickAuth: Boolean = false, var isCancel: Boolean = false) {
}
