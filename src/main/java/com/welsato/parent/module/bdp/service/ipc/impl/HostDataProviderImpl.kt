/*
 * Implements HostDataProvider by gathering data from the account and login services, WebView
 * cookies, the environment interceptor and the settings store, returning each result as a string.
 * getUserData merges the signed-in profile with the selected child, device and model. getCookie
 * pairs a cookie with environment flags chosen through isBoe and isPPE. getSettings returns one
 * app settings object as text. Every method first asks PatchProxy and returns its result when
 * supported.
 */
package com.welsato.parent.module.bdp.service.ipc.impl

import android.webkit.CookieManager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.getLegacyStudentList
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.service.ipc.HostDataProvider
import com.welsato.parent.module.login.api.ILoginService

import org.json.JSONException
import org.json.JSONObject

class HostDataProviderImpl : HostDataProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private var TAG = "module-bdp #UserDataProviderImpl"

        init {
            TAG = "module-bdp #UserDataProviderImpl"
        }

        // Hosts whose WebView cookies are forwarded
        private val COOKIE_IP = arrayListOf<String>(
            "service.example",
            "https://applog-lf.service.example"
        )
    }


    @Throws(JSONException::class)
    override fun getUserData(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13620)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        HLogger.tag(TAG).d("getUserData")
        val resData = JSONObject()
        var accountService = load(IEHAccountService::class.java)
        val studentManageInfo = accountService.getStudentManageInfo()
        val selectedChild = accountService.getSelectedChildUserId()
        val selectedDeviceType = accountService.getSelectedDeviceType()
        val selectedModelType = accountService.getSelectedModelType()
        val loginUserData = load(ILoginService::class.java).userData
        // A login record with an empty sessionKey counts as signed out, so icon and userId are
        // left out of the response.
        val userData = loginUserData.takeIf { it.sessionKey.isNotEmpty() }

        if (userData != null) {
            resData.put("icon", userData.avatarUrl)
            resData.put("userId", userData.userId)
            HLogger.tag(TAG).d("user is login")
        }
        // The student list is serialized with Gson into a JSON string and stored as a string
        // value, not as a nested JSON array.
        resData.put("device_users", GsonUtils.getGson().toJson(studentManageInfo.getLegacyStudentList()))
        resData.put("selected_user_id", selectedChild)
        resData.put("device_type", selectedDeviceType)
        resData.put("model_type", selectedModelType)
        HLogger.tag(TAG).d("userData is $resData")

        return resData.toString()
    }

    @Throws(JSONException::class)
    override fun getCookie(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13618)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        HLogger.tag(TAG).d("getCookie")
        var cookie = ""
        // Hosts are checked in list order, and each one returning a cookie of at least five
        // characters overwrites the previous value, so the last qualifying host wins. For example,
        // if both hosts return long cookies, only the second host's cookie is sent. If none
        // qualifies, the cookie stays empty.
        for(ip in COOKIE_IP){
            var str = CookieManager.getInstance().getCookie(ip)
            if(str != null && str.length >= 5){
                cookie = CookieManager.getInstance().getCookie(ip)
            }
        }
        val envJson = JSONObject()
        envJson.put("Cookie", cookie)
        // At most one flag is added: hasEnv(1) takes precedence, and hasEnv(2) is consulted only
        // when it is false.
        if (isBoe()) {
            envJson.put("x-use-boe", 1)
        } else if (isPPE()) {
            envJson.put("x-use-ppe", 1)
        }
        // x-tt-env is added whenever the interceptor holds a non-empty envHeader, regardless of
        // which flag was set above.
        if (BoeInterceptor.envHeader.isNotEmpty()) {
            envJson.put("x-tt-env", BoeInterceptor.envHeader)
        }

        // Only the length is logged, so the cookie text itself stays out of the log.
        HLogger.tag(TAG).d("cookie length is ${cookie.length}")
        return envJson.toString()
    }

    override fun getSettings(key: String): String {
        val proxy = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 13619)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        val settings = SettingsManager.obtainSettingsFast(NCAppContext.getAppContext())
        // A missing key or missing settings leaves keySettings null, and toString on null returns the text
        // "null" rather than throwing.
        val keySettings = settings?.appSettings?.optJSONObject(key)
        return keySettings.toString()
    }

    private fun isBoe(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13621)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        return BoeInterceptor.hasEnv(1)
    }

    private fun isPPE(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13622)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        return BoeInterceptor.hasEnv(2)
    }

}
