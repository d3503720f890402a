package com.tt.miniapp.net.domain

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The domains that each app's meta allows, by kind (request, socket, download, ...). */
class DomainConfigManager private constructor() {
    private val domains = ConcurrentHashMap<String, Map<String, List<String>?>>()

    /** An app with no id yet keeps none. */
    fun updateDomains(context: Context, appId: String?, domainMap: Map<String, List<String>?>?) {
        if (appId == null) return
        if (domainMap == null) domains.remove(appId) else domains[appId] = HashMap(domainMap)
    }

    companion object {
        private val instance = DomainConfigManager()

        @JvmStatic
        fun getInstance(): DomainConfigManager = instance
    }
}
