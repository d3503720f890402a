/*
 * Fetches remote settings and turns the reply into a Response. request returns the default
 * Response when there is no network, the fetch fails or returns empty text, or the message is not
 * "success". Only a fully parsed reply fills the settings data and sets success.
 */
package com.welsato.common.settings

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.settings.api.RequestService
import com.bytedance.news.common.settings.api.Response
import com.bytedance.news.common.settings.api.SettingsData
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

import org.json.JSONException
import org.json.JSONObject

class SettingsRequestServiceImpl : RequestService {
	companion object {
		private var TAG = "settings"
	}

	override fun request(): Response {
		HLogger.tag(TAG).d{"SettingsRequestServiceImpl request thread:${Thread.currentThread().name}"}
		var response = Response()

		if (!NetworkUtils.isNetworkAvailable(NCAppContext.getAppContext())) {
			return response
		}

		val host = "https://setting.app.example/service/settings/v3/"
		val queryMap = mapOf("app" to "1", "default" to "1")

		var responseStr = ""
		try {
			// Any exception leaves responseStr empty, so the check below returns the default
			// Response.
			responseStr = com.bytedance.rpc.b.a_2.a(host, queryMap, String::class.java)
		} catch (e: Exception) {
		}
		HLogger.tag(TAG).d{"SettingsRequestServiceImpl request response:$responseStr"}

		if (responseStr.isEmpty()) {
			return response
		}
		try {
			var jsonObject = JSONObject(responseStr)
			if (!isSuccess(jsonObject)) {
				return response
			}
			// A missing "data" object yields null, which fails this non-null type and is reported
			// to ExceptionMonitor in the catch block below.
			val data: JSONObject = jsonObject.optJSONObject("data")
			// 此处是解析到的settings和vid_info信息
			val settings = data.optJSONObject("settings")
			response.settingsData = SettingsData(settings, null)

			response.vidInfo = data.optJSONObject("vid_info")
			response.ctxInfos = data.optString("ctx_infos")
			// Set last, so success is true only when every earlier field was assigned.
			response.success = true
		} catch (e: Exception) {
			ExceptionMonitor.ensureNotReachHere("settings parse data error response:$responseStr")
		}

		return response
	}

	@Throws(JSONException::class)
	fun isSuccess(obj: JSONObject?): Boolean {
		// A null obj or a missing message makes the comparison false.
		return "success" == obj?.optString("message")
	}
}
