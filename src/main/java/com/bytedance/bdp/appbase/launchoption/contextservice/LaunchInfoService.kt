package com.bytedance.bdp.appbase.launchoption.contextservice

import android.net.Uri
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/**
 * How the app was launched, read from the schema that opened it.
 */
open class LaunchInfoService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    class LaunchOption(
        val path: String?,
        val query: JSONObject?,
        val scene: String?,
        val subScene: String?,
        val shareTicket: String?,
        val groupId: String?,
        val refererInfo: JSONObject?,
        val isSticky: Boolean
    )

    /**
     * The start page splits into its path and query; the schema's "query" field, when it has one,
     * is the query. A schema without a start page gives a null path and an empty query.
     */
    open fun getColdLaunchOption(): LaunchOption {
        val appInfo = appContext.appInfo
        val schema = appInfo.schemeInfo
        val startPage = schema?.startPage
        val path = startPage?.substringBefore('?')
        val query = schema?.getJsonObjectCustomField("query") ?: JSONObject().also { json ->
            val pageQuery = startPage?.substringAfter('?', "")
            if (!pageQuery.isNullOrEmpty()) {
                val uri = Uri.parse("page://q?$pageQuery")
                for (name in uri.queryParameterNames) {
                    json.put(name, uri.getQueryParameter(name))
                }
            }
        }
        return LaunchOption(
            path,
            query,
            appInfo.scene,
            appInfo.subScene,
            appInfo.shareTicket,
            schema?.getCustomField("group_id"),
            schema?.getJsonObjectCustomField("referer_info"),
            false
        )
    }

    override fun onDestroy() {
    }
}
