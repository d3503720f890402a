/*
 * Reads a nested value out of the setting trees kept by SettingService. The fields parameter is a
 * path: its first element names a root setting, and the remaining elements lead into that root.
 * Two roots are fetched, one primary and one fallback, and their order is chosen by the priority
 * parameter. getSettingData walks the path in the primary root first, and in the fallback only if
 * that gives null.
 */
package com.bytedance.bdp.cpapi.impl.handler.info

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.setting.SettingService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetAppbrandSettingsSyncApiHandler

import org.json.JSONObject

class GetAppbrandSettingsSyncApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetAppbrandSettingsSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData? {
        val hostSettingsService = getContext().getService(SettingService::class.java)
        paramParser.let {
            // For fields ["a","b","c"], key is "a" and the path built below is ["b","c"]. A null
            // first element is reported as an invalid fields parameter.
            val key = it.fields.get(0)?.let { f ->
                f.toString()
            } ?: return AbsApiHandler.buildParamInvalid(getApiName(), "fields")
            // With priority "sdk" the SDK root is primary and the host SDK root is the fallback.
            // Any other priority swaps them, so these variables hold primary and fallback rather
            // than a fixed source.
            var sdkSetting: JSONObject?
            var hostSetting: JSONObject?
            if ("sdk" == it.priority) {
                sdkSetting = hostSettingsService.getSDKRootSetting(key);
                hostSetting = hostSettingsService.getHostSDKRootSetting(key);
            } else {
                sdkSetting = hostSettingsService.getHostSDKRootSetting(key);
                hostSetting = hostSettingsService.getSDKRootSetting(key);
            }
            var data: Any? = null
            val fields = ArrayList<String>()
            // The loop starts at 1 because element 0 is the root key. A null anywhere in the path
            // rejects the whole call.
            for (i in 1 until it.fields.length()) {
                if (it.fields.get(i) != null) {
                    fields.add(it.fields.get(i).toString())
                } else {
                    return AbsApiHandler.buildParamInvalid(getApiName(), "fields")
                }
            }
            sdkSetting?.let { sdk ->
                data = hostSettingsService.getSettingData(sdk, fields)
            }

            // The fallback root is consulted only when the primary was missing or held nothing at
            // the path.
            if (data == null && hostSetting != null) {
                data = hostSettingsService.getSettingData(hostSetting, fields);
            }
            // If both roots are missing, the settings were never fetched. Otherwise a root existed
            // but the path led to nothing.
            if (data == null) {
                if (sdkSetting == null && hostSetting == null) {
                    return buildClientNotFetchSetting()
                }
                return buildNoTargetFieldSettingData()
            }

            return buildOkResult(
                CallbackParamBuilder.create().data(data).build()
            )
        }
    }
}
