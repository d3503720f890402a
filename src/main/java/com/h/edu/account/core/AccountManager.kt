/*
 * Holds the account SDK's single set of services and builds them once in init. init stores the
 * config, sets up logging, reporting and preferences, and initializes the lower layers. It then
 * migrates passport login data and builds the login service before the others. Getters throw
 * AccountException until init completes.
 */
package com.h.edu.account.core

import com.h.edu.account.api.AccountApi
import com.h.edu.account.api.ClientConfig
import com.h.edu.account.api.InfoApi
import com.h.edu.account.common.AccountException
import com.h.edu.account.common.report.AccountReporter
import com.edu.account.common.store.PrefStore
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.core.service.login.LoginService
import com.h.edu.account.core.service.b.AccountService
import com.h.edu.account.core.service.relation.RelationService
import com.h.edu.account.core.service.userinfo.UserInfoService

object AccountManager {

    /**
     * Set only as the last step of init, so getters fail until every service is built, registered
     * and started.
     */
    @Volatile
    private var initialized = false

    @Volatile
    private var config: ClientConfig? = null

    /**
     * 登录服务
     */
    private lateinit var loginServiceInner: LoginService

    /**
     * 用户服务
     */
    private lateinit var userInfoServiceInner: UserInfoService

    /**
     * 关系服务
     */
    private lateinit var relationServiceInner: RelationService

    /**
     * 消息流服务
     */
    private lateinit var notifyServiceInner: AccountService

    /**
     * 登录服务
     */
    fun getLoginService(): AccountApi {
        checkInitialized()
        return loginServiceInner
    }

    /**
     * 用户服务
     */
    fun getUserInfoService(): InfoApi {
        checkInitialized()
        return userInfoServiceInner
    }

    /**
     * 初始化账号服务，只会执行一次
     * @param config 初始化配置
     */
    fun init(config: ClientConfig) {
        // Any later call returns at once, and its config is ignored.
        if (initialized) return

        this.config = config

        AccountLog.setTracker(config.getTracker())
        AccountReporter.setReporter(config.getMonitor())
        // 初始化 PrefStore
        PrefStore.init(config.getContext())
        // 初始化底层通信
        AccountInitializer.initAccount(config.getContext(), config.getHosts())
        // Copies passport login data into the local stores on the first run; see migrate.
        migrate(config.getContext())
        // Built first because the user info and relation services take it as a constructor
        // argument, and the notify service takes all three.
        loginServiceInner = LoginService(config.getContext())
        userInfoServiceInner = UserInfoService(config.getContext(), loginServiceInner)
        relationServiceInner = RelationService(config.getContext(), loginServiceInner)
        notifyServiceInner = AccountService(
            loginServiceInner,
            userInfoServiceInner,
            relationServiceInner
        )
        // Local login is restored before the user info and relation services register and the
        // notify service starts.
        loginServiceInner.restoreLocalLogin()
        userInfoServiceInner.register()
        relationServiceInner.register()
        notifyServiceInner.start()
        initialized = true
    }

    private fun checkInitialized() {
        // Thrown by both getters when init has not finished.
        if (!initialized) throw AccountException("You must be initialized before using the account SDK")
    }
}
