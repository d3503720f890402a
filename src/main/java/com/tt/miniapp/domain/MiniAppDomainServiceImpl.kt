/*
 * Builds the mini app's map from a key to a list of domain strings. getDomainMap parses the JSON
 * string in the app's meta info and keeps that result until the string changes. On every call it
 * then merges in any domainConfig from the app config. For keys found in both, the config's list
 * is added after the meta info list.
 */
package com.tt.miniapp.domain

import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService
import org.json.JSONException
import org.json.JSONObject

class MiniAppDomainServiceImpl(appContext: BdpAppContext) : DomainService(appContext) {
    @Volatile
    private var domainMap: Map<String, List<String>?>? = null
    private var lastDomains: String? = null
    override fun onDestroy() {}
    override fun getDomainMap(): Map<String, List<String>?>? {
        val metaInfo = appContext.appInfo.metaInfo
        if (metaInfo != null) {
            val domains = metaInfo.domains
            // A null domains string keeps whatever map was cached before, and an unchanged string
            // skips reparsing.
            if (domains != null && lastDomains != domains) {
                domainMap = parseDomains(domains)
                lastDomains = domains
            }
        }
        val appConfig = appContext.getService(
            AppConfigManager::class.java
        ).appConfig
        val domainConfig = appConfig?.domainConfig
        return if (domainConfig != null) {
            // The merge returns a new map on each call, so the cached domainMap is never changed
            // by the config.
            mergeDomains(domainMap, domainConfig)
        } else domainMap
    }

    private fun mergeDomains(
        map: Map<String, List<String>?>?,
        extraMap: Map<String, List<String>?>?
    ): Map<String, List<String>?>? {
        if (map == null) {
            return extraMap
        }
        // The cached map is copied before merging. Example: map {"request":[a]} and extra
        // {"request":[b],"upload":[c]} give {"request":[a,b],"upload":[c]}.
        val result: MutableMap<String, List<String>?> = HashMap(map)
        if (extraMap != null) {
            extraMap.forEach { entry ->
                val current = result[entry.key]
                if (current == null) {
                    result[entry.key] = entry.value
                } else {
                    result[entry.key] = current + entry.value!!
                }
            }
        }
        return result
    }

    private fun parseDomains(metaData: String): Map<String, List<String>?> {
        // An empty string gives an empty map rather than null, so mergeDomains still copies it
        // instead of returning only the config.
        if (metaData.isEmpty()) {
            return emptyMap<String, List<String>?>()
        }
        // LinkedHashMap keeps the JSON key order. Keys whose value is not an array are left out.
        val result: MutableMap<String, List<String>?> = LinkedHashMap()
        // Text that is not a JSON object fails in the constructor, so the result stays empty.
        try {
            val jsonObject = JSONObject(metaData)
            for (key in jsonObject.keys()) {
                val domains = jsonObject.optJSONArray(key)
                if (domains != null) {
                    val domainList: MutableList<String> = ArrayList()
                    val len = domains.length()
                    for (i in 0 until len) {
                        domainList.add(domains.optString(i))
                    }
                    result[key] = domainList
                }
            }
        } catch (e: JSONException) {
            // ignore
        }
        return result
    }
}
