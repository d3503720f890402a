/*
 * Parses and caches the domain map that an app declares in its meta info, where domains is a JSON
 * object that maps keys to arrays of strings. getDomainMap parses again only when the raw string
 * differs from the last one parsed. If meta info or domains is absent, it returns the previous
 * map, which may still be null.
 */
package com.bytedance.bdp.appbase.service.domains

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.domains.DomainService

import java.util.ArrayList
import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

class DomainServiceImpl(appContext: BdpAppContext) : DomainService(appContext) {

    /**
     * The last parsed map, which stays null until a non-null domains string is seen.
     */
    @Volatile
    private var domainMap: Map<String, List<String>>? = null

    /**
     * The raw string that produced domainMap, compared by value to decide whether to parse again.
     */
    private var mCacheDomains: String? = null

    /**
     * 小程序声明的Domain Map
     */
    override fun getDomainMap(): Map<String, List<String>>? {
        val metaInfo = appContext.appInfo.metaInfo
        if (metaInfo != null) {
            val domains = metaInfo.domains
            // Example: a second call with the same string skips parsing and returns the same map
            // instance.
            if (domains != null && mCacheDomains != domains) {
                this.domainMap = parseDomainMap(domains)
                mCacheDomains = domains
            }
        }
        return this.domainMap
    }

    override fun onDestroy() {

    }

    /**
     * Empty input gives an empty map. Keys keep JSON order in a LinkedHashMap, and keys whose
     * value is not an array are skipped. Malformed JSON fails in the constructor, so an empty map
     * comes back. Example: {"request":["a.com","b.com"],"x":1} gives request → [a.com, b.com], and
     * x is dropped.
     */
    private fun parseDomainMap(domains: String): Map<String, List<String>> {
        if (domains.isEmpty()) {
            return emptyMap<String, List<String>>()
        }

        val map = LinkedHashMap<String, List<String>>()
        try {
            val jsonObject = JSONObject(domains)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val stringList = jsonObject.optJSONArray(key)
                if (stringList != null) {
                    val list: MutableList<String> = ArrayList()
                    val size = stringList.length()
                    for (i in 0..<size) {
                        val value: String = stringList.optString(i)
                        list.add(value)
                    }
                    map.put(key, list)
                }
            }
        } catch (e: JSONException) {
            // ignore
        }
        return map
    }
}
