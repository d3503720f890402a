/*
 * Answers the ad-site base-info API call by reading values from the host info, device info,
 * device, sandbox app and ad-site services into two JSON objects. One object describes the app and
 * its environment, the other describes the user, and both are returned together with the ad-site
 * service's ad parameters in a single success callback. Every service is looked up from the
 * handler's context on each call, and nothing is kept between calls.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsGetAdSiteBaseInfoApiHandler

import java.util.Locale

class GetAdSiteBaseInfoApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsGetAdSiteBaseInfoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Runs synchronously and has no error path of its own. Any exception from a service lookup or
     * getter, such as a null osName, is not turned into an error callback here.
     */
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val hostInfoService = context.getService(HostInfoService::class.java)
        val deviceInfoService = context.getService(DeviceInfoService::class.java)
        val deviceService = context.getService(DeviceService::class.java)
        val sandboxAppService = context.getService(SandboxAppService::class.java)
        val adSiteService = context.getService(AdSiteService::class.java)

        // Both objects are filled completely before either is converted to JSON in the callback
        // below.
        val appInfo = SandboxJsonObject()
        val userInfo = SandboxJsonObject()
        val regularHostAppInfo = hostInfoService.regularHostAppInfo
        val regularDeviceInfo = deviceInfoService.regularDeviceInfo
        val realtimeDeviceInfo = deviceInfoService.realtimeDeviceInfo
        val hostAppUserInfo = hostInfoService.hostAppUserInfo

        appInfo.put("page_type", adSiteService.pageType)
        appInfo.put("app_id", regularHostAppInfo.appId)
        appInfo.put("app_name", regularHostAppInfo.appName)
        appInfo.put("channel", regularHostAppInfo.channel)
        // The keys do not match the property names: app_version gets versionCode and version_code
        // gets updateVersionCode, so swapping either side changes what the caller reads.
        appInfo.put("app_version", regularHostAppInfo.versionCode)
        appInfo.put("version_code", regularHostAppInfo.updateVersionCode)
        appInfo.put("device_type", regularDeviceInfo.model)
        appInfo.put("os_version", regularDeviceInfo.osVersion)
        // osName must not be null here, because !! throws NullPointerException otherwise.
        // Locale.ROOT keeps the lowercasing independent of the device language, so "Android"
        // becomes "android" even under a Turkish locale.
        appInfo.put("os", regularDeviceInfo.osName!!.lowercase(Locale.ROOT))
        appInfo.put("m_app_id", sandboxAppService.getAppId())
        appInfo.put("load_duration", sandboxAppService.getLoadDuration())
        appInfo.put("net_type", deviceService.networkManager.networkType)

        userInfo.put("user_id", hostAppUserInfo.userId)
        // device_id comes from the realtime device info, while the app fields above use the
        // regular device info.
        userInfo.put("device_id", realtimeDeviceInfo.deviceId)
        userInfo.put("is_login", hostAppUserInfo.isLogin)

        // The ad parameters are passed on from the ad-site service as they are, unlike appInfo and
        // userInfo, which are built here.
        callbackOk(
                CallbackParamBuilder.create()
                        .adInfo(adSiteService.adParams)
                        .appInfo(appInfo.toJson())
                        .userInfo(userInfo.toJson())
                        .build()
        )
    }
}
