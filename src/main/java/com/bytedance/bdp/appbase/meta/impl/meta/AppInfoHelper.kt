package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpbase.util.ProcessUtil
import com.bytedance.bdp.bdpbase.util.SafetyUtil
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom

/**
 * Requests an app's meta from the meta server (at `/api/apps/meta` under the platform's base URL, the setting "bdp.host.url") and
 * parses a meta answer. Each request makes a fresh AES key and iv and sends them as the query's
 * "key" and "iv": the server encrypts the meta's secret fields (the packages' md5, ttcode,
 * ttblackcode, domains, extra) with them, and the record hands them on to the parse.
 */
object AppInfoHelper {
    private const val TAG = "AppInfoHelper"
    private val random = SecureRandom()

    /** One request for the app's meta; the record's data stays null when the request fails. */
    @JvmStatic
    fun request(context: Context, params: MetaRequestParams): AppInfoRequestResult {
        val result = AppInfoRequestResult()
        result.fromProcess = ProcessUtil.getCurProcessName(context).orEmpty()
        result.appId = params.schemaInfo.appId.orEmpty()
        result.generateMetaParamsBegin = System.currentTimeMillis()
        result.generateMetaParamsBeginCpuTime = SystemClock.elapsedRealtime()
        val encryKey = randomAesText()
        val encryIV = randomAesText()
        val builder = Uri.parse(System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL) + "/api/apps/meta")
            .buildUpon().appendQueryParameter("appid", params.schemaInfo.appId)
            .appendQueryParameter("trigger_type", params.triggerType.name)
            .appendQueryParameter("key", encryKey).appendQueryParameter("iv", encryIV)
        params.queryParams?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val url = builder.build().toString()
        result.generateMetaParamsEnd = System.currentTimeMillis()
        result.generateMetaParamsEndCpuTime = SystemClock.elapsedRealtime()
        val startTimeStamp = System.currentTimeMillis()
        val startCpuTime = SystemClock.elapsedRealtime()
        val data = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            params.headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK)
                    connection.inputStream.bufferedReader().use { it.readText() } else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            BdpLogger.e(TAG, "request", e)
            null
        }
        val record = AppInfoRequestResult.RequestMetaRecord(url, data, encryKey, encryIV)
        record.startTimeStamp = startTimeStamp
        record.startCpuTime = startCpuTime
        record.stopTimeStamp = System.currentTimeMillis()
        record.stopCpuTime = SystemClock.elapsedRealtime()
        result.requestRecordList.add(record)
        return result
    }

    /**
     * The metas of several apps of one version type, one meta request each: the records whose meta
     * came, in order, and the last failure's message.
     */
    @JvmStatic
    fun requestBatchMeta(context: Context, appIdList: Collection<String>, triggerType: TriggerType,
                         versionType: SchemaInfo.VersionType, queryParams: Map<String, String>?): AppInfoBatchRequestResult {
        val result = AppInfoBatchRequestResult()
        val query = (queryParams ?: emptyMap()) + ("version_type" to versionType.name)
        for (appId in appIdList) {
            val schemaInfo = SchemaInfo.Builder().appId(appId).versionType(versionType).build() ?: continue
            val record = request(context, MetaRequestParams(schemaInfo, triggerType, query))
                .requestRecordList.lastOrNull() as? AppInfoRequestResult.RequestMetaRecord ?: continue
            if (record.data != null) result.originDataList.add(record) else result.errorMsg = "meta request failed: ${record.url}"
        }
        return result
    }

    /** 16 random letters and digits: an AES-128 key or iv as SafetyUtil reads them (their UTF-8 bytes). */
    private fun randomAesText(): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        return String(CharArray(16) { chars[random.nextInt(chars.length)] })
    }

    /** A secret field sent under the new key and iv, encrypted again under the old ones; null when it can't be read. */
    @JvmStatic
    fun reEncrypt(encrypted: String, newKey: String, newIv: String, oldKey: String, oldIv: String): String? {
        return SafetyUtil.AESEncrypt(oldKey, oldIv, SafetyUtil.AESDecrypt(newKey, newIv, encrypted))
    }

    /** Parses the info's raw data into its meta; false when there is none or it is no valid meta. */
    @JvmStatic
    fun parseAppInfo(requestResultInfo: RequestResultInfo): Boolean {
        val data = requestResultInfo.originData ?: return false
        return try {
            requestResultInfo.metaInfo = MetaInfo(JSONObject(data), requestResultInfo.encryKey,
                requestResultInfo.encryIV, requestResultInfo.getFromType)
            true
        } catch (e: Exception) {
            BdpLogger.e(TAG, "parseAppInfo", e)
            false
        }
    }

    /**
     * The packages that a start page needs: the sub packages whose root the page's path begins
     * with, else the main package.
     */
    @JvmStatic
    fun getNeedPackages(packageConfigs: List<PackageConfig>, startPage: String): List<PackageConfig> {
        val path = startPage.substringBefore('?').trimStart('/')
        val subPackages = packageConfigs.filter { !it.isMain && !it.root.isNullOrEmpty() && path.startsWith(it.root.trimStart('/')) }
        return subPackages.ifEmpty { packageConfigs.filter { it.isMain } }
    }

    /** The host of a meta request's url, null when it has none. */
    @JvmStatic
    fun getUrlHost(url: String?): String? = url?.let { Uri.parse(it).host }

    /** The monitor's service name for a failed meta or package request of the trigger's kind. */
    @JvmStatic
    fun getErrorMpServiceName(triggerType: TriggerType): String = "mp_${triggerType.mainType.name}_load_error"
}
