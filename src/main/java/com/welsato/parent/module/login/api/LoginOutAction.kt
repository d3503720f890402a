/*
 * Receives a logout outcome: one method for success, one for failure.
 */
package com.welsato.parent.module.login.api

interface LoginOutAction {
    fun onLoginOutSuccess()
    fun onLoginOutFail()
}
