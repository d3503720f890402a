/*
 * Callbacks that AccountEventCenter fires on login and logout events.
 */
package com.welsato.parent.module.account.event

interface AccountListener {

    fun onLogin()

    fun onLogout()

}
