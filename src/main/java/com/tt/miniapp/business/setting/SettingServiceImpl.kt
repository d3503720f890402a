/*
 * Looks up the SDK's settings JSON for a mini app and reads values out of it. The root settings
 * come from SettingsHelper2, fed with the host Application obtained from the BdpContextService
 * registered in BdpManager; when that Application is null, no settings are returned.
 * getSettingData then walks a root object along a list of keys. Host-level settings are fetched
 * separately through BdpHostSettingService.
 */
package com.tt.miniapp.business.setting

import android.app.Application

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.setting.SettingService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.bytedance.bdp.serviceapi.hostimpl.setting.BdpHostSettingService
import com.tt.miniapp.settings.helper.SettingsHelper2

import org.json.JSONObject

class SettingServiceImpl(context: BdpAppContext) : SettingService(context) {
    override fun getSDKRootSetting(): JSONObject? {
        val bdpContextService = BdpManager.getInst().getService(BdpContextService::class.java) as BdpContextService
        val application: Application = bdpContextService.hostApplication ?: return null
        return SettingsHelper2.getSettings(application)
    }

    /**
     * Each key descends one level into nested JSONObjects. Example: root {"a":{"b":1}} with keys
     * ["a","b"] gives 1, while root {"a":5} with the same keys stops at 5 and gives null. A null
     * key list returns the root itself, and so does an empty one, because the loop never runs.
     */
    override fun getSettingData(rootSetting: JSONObject, keyList: List<String>?): Any? {
        if (keyList == null) {
            return rootSetting
        }
        var currentData: Any? = rootSetting //遍历 keyList
        for (key in keyList) {
            if (currentData is JSONObject) {
                currentData = currentData.opt(key) //不存在时返回null，
            } else {
                currentData = null //currentData不是JSONObject时查找中断，返回null
                break
            }
        }
        return currentData
    }

    override fun getSDKRootSetting(key: String): JSONObject? {
        val bdpContextService = BdpManager.getInst().getService(BdpContextService::class.java) as BdpContextService
        val application: Application = bdpContextService.hostApplication ?: return null
        // optJSONObject yields null both when the key is absent and when its value is not a JSON
        // object.
        return SettingsHelper2.getSettings(application).optJSONObject(key)
    }

    override fun getHostSDKRootSetting(key: String): JSONObject? {
        // Unlike the methods above, this goes straight to the host setting service with no
        // Application lookup.
        return BdpManager.getInst().getService(BdpHostSettingService::class.java).getSettingJson(key)
    }

    override fun onDestroy() {}
}
