package com.welsato.parent.module.rtc.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/** The call module's services, found by interface among the registered ones; null when none is. */
class ServiceLocator private constructor() {

    fun <T> get(service: Class<T>): T? = ClaymoreServiceLoader.loadAll(service).firstOrNull()

    companion object {
        @JvmStatic
        val instance = ServiceLocator()
    }
}
