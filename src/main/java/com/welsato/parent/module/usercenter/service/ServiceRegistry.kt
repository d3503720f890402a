package com.welsato.parent.module.usercenter.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/**
 * The user centre's services, found by interface.
 */
object ServiceRegistry {
    fun <T> get(service: Class<T>): T? = ClaymoreServiceLoader.loadFirst(service)
}
