/*
 * Forwards SDK setup and service lookup to the core AccountManager of the same simple name, so
 * callers depend only on this object and the api interfaces.
 */
package com.h.edu.account

import com.h.edu.account.api.AccountApi
import com.h.edu.account.api.ClientConfig
import com.h.edu.account.api.InfoApi

/**
 * 账号系统SDK的入口对象
 *
 */
object AccountManager {
    /**
     * SDK初始化
     *
     * @param config SDK的配置对象.
     */
    fun init(config: ClientConfig) {
        // Fully qualified because this object shares its simple name with the core one.
        com.h.edu.account.core.AccountManager.init(config)
    }

    /**
     * 获取Api
     *
     * @return SDK接口实现的实例.
     */
    fun getApi(): AccountApi {
        return com.h.edu.account.core.AccountManager.getLoginService()
    }

    /**
     * 获取用户用户基础信息相关接口
     *
     * @return Api实现的实例.
     */
    fun getInfoApi(): InfoApi {
        return com.h.edu.account.core.AccountManager.getUserInfoService()
    }
}
