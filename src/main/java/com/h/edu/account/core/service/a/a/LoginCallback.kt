/*
 * Callback contract with two hooks: one for login, one for logout.
 */
package com.h.edu.account.core.service.a.a

interface LoginCallback {
    fun onLogin()
    fun onLogout()
}
