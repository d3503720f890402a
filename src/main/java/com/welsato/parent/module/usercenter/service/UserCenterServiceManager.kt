package com.welsato.parent.module.usercenter.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader

/** The user centre's services: the implementation in the build, or null when there is none. */
object UserCenterServiceManager {
    fun getService(service: Class<*>): Any? = ClaymoreServiceLoader.loadAll(service).firstOrNull()
}
