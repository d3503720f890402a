package com.welsato.parent.module.newhome.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/** The new home module's services: the implementation in the build, or null when there is none. */
object NewHomeServiceManager {
    fun getService(service: Class<*>): Any? = ClaymoreServiceLoader.loadAll(service).firstOrNull()
}
