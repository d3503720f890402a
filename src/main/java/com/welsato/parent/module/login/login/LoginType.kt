package com.welsato.parent.module.login.login

/**
 * Which page the login sheet shows: the one-key page or the phone-code page; it sizes the sheet.
 */
enum class LoginType {
    oneKeyLogin,
    normalLogin
}
