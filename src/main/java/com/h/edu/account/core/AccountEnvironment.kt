/*
 * Gives the passport base class fixed settings: the application context, true or false flags, a
 * literal string, and the local checker and callback objects.
 */
package com.h.edu.account.core

import android.content.Context

/**
 * passport 初始化所需的环境配置
 */
internal class AccountEnvironment(private val context: Context) : com.ss.android.a_2() {
    /**
     * Returns the application context rather than the context passed in.
     */
    override fun b(): Context = context.applicationContext

    override fun d(): Boolean {
        return true
    }

    override fun f() = AlwaysTrueChecker()

    override fun e() = DefaultAccountCallback()

    override fun c() = true
    override fun a() = "security.passport.example"
    override fun g()= false

}
