package com.tt.miniapp.game.more.common

import android.net.Uri
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.CnKey
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequestParams
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The more-games requests, each on the IO pool: a game's meta from the meta server, and the
 * games' recommendation resources (`/api/apps/game_resource` under the platform's base URL,
 * answered as {"err_no": 0, "data": [{"game_id": ..., ...}]}).
 */
object GameInfoRequester {
    private const val TAG = "_MG_GameInfoRequester"

    /** The game's meta, null (with the failure message in the flow) when there is none. */
    fun fetchMetaByAppId(appId: String?): Chain<Any?, MetaInfo?> {
        return CnFactory.create<Any?, MetaInfo?> { _, flow ->
            val meta = requestMeta(appId)
            if (meta == null) {
                flow.put(CnKey.FAIL_MSG, "no meta for $appId")
            }
            meta
        }.onIO()
    }

    /** The metas of the games that have one, null when none has. */
    fun requestBatchMeta(appIds: List<String>): Chain<Any?, List<MetaInfo>?> {
        val ids = ArrayList(appIds)
        return CnFactory.create<Any?, List<MetaInfo>?> { _, _ ->
            ids.mapNotNull { requestMeta(it) }.takeIf { it.isNotEmpty() }
        }.onIO()
    }

    /** The games' resource entries, null when the request fails. */
    fun requestGameResource(appIds: List<String>): Chain<Any?, JSONArray?> {
        val ids = appIds.joinToString(",")
        return CnFactory.create<Any?, JSONArray?> { _, flow ->
            try {
                val answer = requestPlatform("/api/apps/game_resource", "app_ids", ids)
                if (answer.optInt("err_no", -1) != 0) {
                    flow.put(CnKey.FAIL_MSG, answer.optString("err_tips"))
                    return@create null
                }
                answer.optJSONArray("data")
            } catch (e: Exception) {
                BdpLogger.e(TAG, "requestGameResource", e)
                flow.put(CnKey.FAIL_MSG, e.toString())
                null
            }
        }.onIO()
    }

    /** The game's meta, asked of the meta server on the caller's thread; null when it has none. */
    fun requestMeta(appId: String?): MetaInfo? {
        if (appId.isNullOrEmpty()) {
            return null
        }
        val schemaInfo = SchemaInfo.Builder().appId(appId).build() ?: return null
        val result = AppInfoHelper.request(BdpBaseApp.getApplication(),
            MetaRequestParams(schemaInfo, TriggerType.jump_single, null))
        val record = result.requestRecordList.lastOrNull() as? AppInfoRequestResult.RequestMetaRecord
        val info = RequestResultInfo()
        info.originData = record?.data ?: return null
        info.encryKey = record.encryKey
        info.encryIV = record.encryIV
        return if (AppInfoHelper.parseAppInfo(info)) info.metaInfo else null
    }

    /** One GET of a path under the platform's base URL with one query; the answer's JSON. */
    @Throws(Exception::class)
    fun requestPlatform(path: String, key: String, value: String): JSONObject {
        val url = Uri.parse(System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL)
                .trimEnd('/') + path).buildUpon().appendQueryParameter(key, value).build().toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("$path: http ${connection.responseCode}")
            }
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}
