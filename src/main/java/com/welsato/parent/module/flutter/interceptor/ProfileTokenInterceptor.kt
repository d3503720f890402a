/*
 * Rewrites outgoing requests whose URL contains "h_cloud": it appends query parameters from
 * extraParams, then adds a profile token header and, when a matching device is found, device
 * headers for the selected child. Other requests pass through untouched. extraParams is shared by
 * all requests through this interceptor and entries are only ever added, so a flag set once keeps
 * being appended to later h_cloud requests.
 */
package com.welsato.parent.module.flutter.interceptor

import android.net.Uri
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor
import com.welsato.common.base.log.HLogger
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.localsettings.LocalAbSettings
import com.welsato.parent.module.flutter.event.FlutterCounter

/**
 * flutter 接口拦截器
 */
class ProfileTokenInterceptor : Interceptor {

    // 追加到 h_cloud 请求上的查询参数
    private val extraParams: MutableMap<String, String> = mutableMapOf()

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        val url = request.url
        if (!url.contains("h_cloud")) {
            return chain.proceed(request)
        }

        // Only an exact count of 1 sets the flag; a count of 0 or 2 adds nothing.
        val flutterCount = FlutterCounter.count.takeIf { it == 1 }
        if (flutterCount != null) {
            extraParams.put("lamp_homepage_ab_version", 1.toString())
        }
        val mainLampHomePageAb = LocalAbSettings.instance.getMainLampHomePageAb().takeIf { it == 1 }
        if (mainLampHomePageAb != null) {
            extraParams.put("main_lamp_home_page_ab", 1.toString())
        }

        // Parameters are appended first, and the headers are added to that rewritten request.
        return chain.proceed(addBabyProfileToken(appendExtraParams(request)))
    }

    /**
     * 添加孩子的 profile token 及所选设备的请求头
     */
    private fun addBabyProfileToken(request: Request): Request {
        val tag = "module-flutter"
        HLogger.tag(tag).i("addBabyProfileToken")
        val selectedChildProfile = load(IEHAccountService::class.java).getSelectedChildProfile()
        return if (selectedChildProfile != null) {
            HLogger.tag(tag).i("addBabyProfileToken not null")
            val builder = request.newBuilder()
            val headers: MutableList<Header?> = ArrayList()
            // Original headers come first, so the new ones follow them in the list given to the
            // builder.
            headers.addAll(request.headers)
            headers.add(Header("X-Eh-Profile-Token", selectedChildProfile.profileToken))
            val deviceInfo = findSelectedDevice(selectedChildProfile)
            // Device headers are added only when findSelectedDevice finds a match; otherwise only
            // the profile token is added.
            deviceInfo?.apply {
                headers.add(Header("X-Eh-Selected-Device-Appid", appId.toString()))
                headers.add(Header("X-Eh-Selected-Device-Type", deviceType))
                headers.add(Header("X-Eh-Selected-Model-Type", modelType))
            }
            builder.headers(headers).build()
        } else {
            request
        }
    }

    /**
     * Finds the device whose model and device types both equal the selected ones. It searches
     * deviceInfos first and thirdPartyDeviceInfos only if that yields nothing, and returns null
     * when neither list, possibly null, has a match.
     */
    private fun findSelectedDevice(info: PB_Auth.DeviceUserInfo): Model_User.UserDevice? {
        val modelAccountService = load(IEHAccountService::class.java)
        val modelType = modelAccountService.getSelectedModelType()
        val deviceType = modelAccountService.getSelectedDeviceType()
        var deviceInfo =
            info.deviceInfos?.firstOrNull { it.modelType == modelType && it.deviceType == deviceType }
        if (null == deviceInfo) {
            deviceInfo = info.thirdPartyDeviceInfos?.firstOrNull {
                it.modelType == modelType && it.deviceType == deviceType
            }
        }
        return deviceInfo
    }

    private fun appendExtraParams(request: Request): Request {
        return request.newBuilder().apply {
            // buildUpon keeps the existing query, so the extra parameters are added after it.
            val builder = Uri.parse(request.url).buildUpon()
            for (entry in extraParams.entries) {
                builder.appendQueryParameter(entry.key, entry.value)
            }
            url(builder.build().toString())
        }.build()
    }
}
