/*
 * Builds the common analytics parameters for a mini app or mini game from its launch schema and
 * its meta info, then copies them into a JSONObject. getCommonParamsFromSchemaInfoMetaInfo fills a
 * map in layers. Defaults come first, then schema fields, then any keys from the schema's
 * "extra.event_extra" (which can overwrite earlier keys), then bdpLog fields, and finally meta
 * fields. combineCommonParamsToJson and getCommonParamsJSON both feed that map into JSON, turning
 * null values into empty strings.
 */
package com.bytedance.bdp.appbase.base.event

import android.content.Context
import android.os.Process
import android.text.TextUtils

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpbase.util.ProcessUtil
import com.tt.miniapphost.AppBrandLogger

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

/**
 * 小程序埋点事件辅助类
 */
object BdpAppEventHelper {
    private const val TAG = "BdpAppEventHelper"

    fun getCommonParamsFromSchemaInfoMetaInfo(
        schemaInfo: SchemaInfo?,
        metaInfo: MetaInfo?
    ): Map<String, Any?> {
        val result = HashMap<String, Any?>()

        // Defaults are written first so that schema and meta values later in this method can
        // replace them; tech_type stays 0 only if neither source supplies one.
        result["tech_type"] = 0
        result["_param_for_special"] = BdpAppEventConstant.MICRO_APP
        result["miniapp_process"] = process
        val settings = BdpInternalSettingsUtil.getInstance()
        // The !! on the settings instance and on the app info instance throws if either singleton
        // is not available.
        result["settings_time"] = settings!!.startUpSettingsTime
        val deviceId = BdpAppInfoUtil.getInstance()!!.deviceId
        // Takes the last two characters of the device id, so "…4837" gives "37" and then 37. An
        // empty id or one shorter than two characters gives 0, and a non-numeric tail such as "ab"
        // gives null.
        val did_suffix: String = if (TextUtils.isEmpty(deviceId) || deviceId.length < 2) {
            "0"
        } else {
            deviceId.substring(deviceId.length - 2)
        }
        result["did_suffix"] = did_suffix.toIntOrNull()

        if (schemaInfo != null) {
            result["mp_id"] = null2Empty(schemaInfo.appId)
            result["launch_from"] = null2Empty(schemaInfo.launchFrom)
            result["scene"] = null2Empty(schemaInfo.scene)
            result["sub_scene"] = null2Empty(schemaInfo.getCustomField("sub_scene"))
            // Stored without null2Empty, so it may be null here; combineCommonParamsToJson later
            // writes that as "".
            result["bdp_log"] = schemaInfo.getCustomField("bdp_log")
            result["tech_type"] = schemaInfo.techType
            if (schemaInfo.host != null && schemaInfo.host == SchemaInfo.Host.MICROGAME) {
                result["_param_for_special"] = BdpAppEventConstant.MICRO_GAME
            }

            // "extra" is read as a JSON string. Every key in its "event_extra" object is copied
            // verbatim and overrides any parameter of the same name set above, such as "scene". A
            // parse failure is only logged, and the other parameters are kept.
            val extra = schemaInfo.getCustomField("extra")
            if (extra != null) {
                try {
                    val eventExtra = JSONObject(extra.toString())
                        .optJSONObject("event_extra")
                    if (eventExtra != null) {
                        val keys = eventExtra.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            result[key] = eventExtra.get(key)
                        }
                    }
                } catch (ex: Exception) {
                    AppBrandLogger.e(TAG, ex)
                }

            }

            val log = schemaInfo.bdpLog

            if (log != null) {
                try {
                    // ad_id and cid are always written when bdpLog exists, and optString yields ""
                    // if they are missing. The fields below are written only when their key is
                    // present, so earlier values (for example from event_extra) survive otherwise.
                    result["ad_id"] =
                        log.optString("ad_id")
                    result["cid"] = log.optString("cid")
                    if (log.has("room_id")) {
                        result["room_id"] =
                            log.optString("room_id")
                    }
                    if (log.has("request_id")) {
                        result["request_id"] = log.optString(
                            "request_id"
                        )
                    }
                    if (log.has("enter_from_merge")) {
                        result["enter_from_merge"] = log.optString(
                            "enter_from_merge"
                        )
                    }

                    if (log.has("enter_method")) {
                        result["enter_method"] = log.optString(
                            "enter_method"
                        )
                    }

                    if (log.has("action_type")) {
                        result["action_type"] = log.optString(
                            "action_type"
                        )
                    }
                } catch (ex: Exception) {
                    AppBrandLogger.e(TAG, ex)
                }

            }
        }

        // Meta values are applied last, so they win over anything from the schema.
        if (metaInfo != null) {
            result["mp_version"] = null2Empty(metaInfo.version)
            result["mp_gid"] = null2Empty(metaInfo.ttId)
            result["mp_name"] = null2Empty(metaInfo.appName)
            val techType = metaInfo.type
            // A meta type of 0 counts as unset and keeps the schema's tech_type; any other value
            // replaces it.
            if (techType != 0) {
                result["tech_type"] = techType
            }
        }

        return result
    }

    @JvmStatic
    fun combineCommonParamsToJson(appInfo: AppInfo?, json: JSONObject) {
        // A null appInfo passes two nulls, which leaves only the default and process/device
        // parameters.
        combineCommonParamsToJson(appInfo?.schemeInfo, appInfo?.metaInfo, json)
    }

    @JvmStatic
    fun combineCommonParamsToJson(
        schemaInfo: SchemaInfo?,
        metaInfo: MetaInfo?,
        json: JSONObject
    ) {
        val params = getCommonParamsFromSchemaInfoMetaInfo(schemaInfo, metaInfo)
        // Nulls become "" because JSONObject.put with a null value removes the key instead of
        // storing it. This way every parameter key appears in the output.
        for ((key, value1) in params) {
            val key = key
            var value: Any? = value1
            if (value == null) {
                value = ""
            }
            try {
                json.put(key, value)
            } catch (ex: JSONException) {
                AppBrandLogger.e(TAG, ex)
            }
        }

    }

    @JvmStatic
    fun getCommonParamsJSON(appInfo: AppInfo?): JSONObject {
        val result = JSONObject()
        combineCommonParamsToJson(appInfo, result)
        return result
    }

    @JvmStatic
    fun getCommonParamsJSON(schemaInfo: SchemaInfo?, metaInfo: MetaInfo?): JSONObject {
        val result = JSONObject()
        combineCommonParamsToJson(schemaInfo, metaInfo, result)
        return result
    }

    private fun null2Empty(str: String?): String {
        // TextUtils.isEmpty is true for both null and "", so the !! never fails.
        return (if (TextUtils.isEmpty(str)) "" else str)!!
    }

    /**
     * Recomputed on every read. It gives "name(1234)" using the current pid, or "" when the
     * process name cannot be resolved.
     */
    private val process: String
        get() {
            val name =
                ProcessUtil.getCurProcessName(BdpBaseApp.getApplication() as Context) ?: return ""
            return name + "(" + Process.myPid() + ")"
        }
}
