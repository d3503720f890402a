/*
 * Stores the login, user-info and relation services given to its constructor; Kotlin rejects null
 * for all three.
 */
package com.h.edu.account.core.service.b

import com.h.edu.account.core.service.a.a.LoginService
import com.h.edu.account.core.service.a.b.RelationService
import com.h.edu.account.core.service.a.c.UserInfoService

/**
 * @功能 账户管理
 */
class AccountService(
        private val loginService: LoginService,
        private val userInfoService: UserInfoService,
        private val relationService: RelationService
) {
    /**
     * The body is empty, so calling start has no effect.
     */
    fun start(){

    }

}
