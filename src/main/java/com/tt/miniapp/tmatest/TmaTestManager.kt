/*
 * Dispatches debug test deep links by their "action" query parameter to handlers that mock
 * settings, start debug servers, force a base bundle update, update plugins or delete data.
 * handleTmaTest resolves the host application and passes it, not the caller's context, to each
 * handler. Except for the two debug servers, each handler only acts when DebugUtil or
 * EnvironmentUtil reports debug mode, and the settings, SDK and clean handlers report their
 * outcome through TmaTestActivity as a short toast.
 */
package com.tt.miniapp.tmatest

import android.content.Context
import android.net.Uri
import com.bytedance.bdp.appbase.base.network.BdpAppNet
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.debug.LynxDebugServer
import com.tt.miniapp.debug.PushRoomDebugServer
import com.tt.miniapp.event.EventHelper
import com.tt.miniapp.manager.basebundle.BaseBundleSp
import com.tt.miniapp.manager.basebundle.BaseBundleVersion
import com.tt.miniapp.manager.basebundle.handler.BaseBundleHandler
import com.tt.miniapp.manager.basebundle.handler.BaseBundleStepOne
import com.tt.miniapp.manager.basebundle.handler.RestartRequest
import com.tt.miniapp.manager.basebundle.BaseBundleStepTwo
import com.tt.miniapp.plugin.PluginDebugUpdater
import com.tt.miniapp.process.manager.MiniAppProcessManager
import com.tt.miniapp.settings.storage.SettingsHelper2
import com.tt.miniapp.settings.storage.SettingsParser
import com.tt.miniapp.util.EnvironmentUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.DebugUtil
import com.tt.miniapphost.util.DisablePageHelper
import com.tt.miniapphost.util.TimeMeter
import org.json.JSONObject

object TmaTestManager {

    /**
     * Does nothing when the host application or uri is null or the action is unknown, and returns
     * false on every path, whichever action ran.
     */
    fun handleTmaTest(context: Context?, uri: Uri?): Boolean {
        val application = BdpManager.getInst().getService(BdpContextService::class.java).hostApplication
        if (application != null && uri != null) {
            when (uri.getQueryParameter("action")) {
                "mockSettings" -> mockSettings(application, uri)
                "debugServer" -> debugServer(application, uri)
                "sdkUpdate" -> updateJssdk(application, uri)
                "clean" -> clean(application, uri)
                "pluginUpdate" -> pluginUpdate(application, uri)
                "pushRoomServer" -> pushRoomDebugServer(application, uri)
            }
        }
        return false
    }

    /**
     * Acts only in debug mode; the whole uri is handed on to PluginDebugUpdater.
     */
    private fun pluginUpdate(context: Context, uri: Uri) {
        // 只能 debug 模式使用
        if (DebugUtil.isDebug() || EnvironmentUtil.isDebug()) {
            PluginDebugUpdater.update(uri)
        }
    }

    private fun debugServer(context: Context, uri: Uri) {
        LynxDebugServer.handleTmaTest(context, uri)
    }

    private fun pushRoomDebugServer(context: Context, uri: Uri) {
        PushRoomDebugServer.handleTmaTest(context, uri)
    }

    private fun updateJssdk(context: Context, testUri: Uri) {
        // 只能 debug 模式使用
        if (DebugUtil.isDebug() || EnvironmentUtil.isDebug()) {

            // All three values come straight from the uri and may be null; they are written as
            // they are into the base bundle preferences.
            val sdkUpdateVersionStr = testUri.getQueryParameter("sdkUpdateVersion")
            val sdkVersion = testUri.getQueryParameter("sdkVersion")
            val latestSDKUrl = testUri.getQueryParameter("latestSDKUrl")

            AppBrandLogger.d("sdkUpdateVersion $sdkUpdateVersionStr latestSDKUrl $latestSDKUrl")

            //这里需要形成一个闭环，触发一次 base bundle 的升级
            // 1. 重置 base bundle 的 version sdk_update_version，触发下载更新
            // 2. 强杀后台进程
            val editor = BaseBundleSp.getPrefs(context).edit()
            editor.putString("sdk_update_version", sdkUpdateVersionStr).apply()
            editor.putString("sdk_version", sdkVersion).apply()
            editor.putString("latest_sdk_url", latestSDKUrl).apply()

            // The restart request carries a fresh timer and a "restart" event tagged with the
            // current base bundle version; handle runs on it first, then step one and step two are
            // chained and step two executes.
            val handler = BaseBundleHandler()

            val request = RestartRequest().apply {
                timeMeter = TimeMeter.newAndStart()
                event = EventHelper.buildEvent("handleBaseBundleWhenRestart", "restart", BaseBundleVersion.getVersion().toString())
            }

            handler.handle(context, request)

            val stepOne = BaseBundleStepOne()
            handler.setNext(stepOne)

            val stepTwo = BaseBundleStepTwo()
            stepOne.setNext(stepTwo)

            stepTwo.execute()

            //强杀后台进程
            MiniAppProcessManager.getInstance().killAllProcess(context)

            // success is read after all background processes have been killed, so the toast
            // reports the request's state as handle and the steps left it.
            if (request.success) {
                TmaTestActivity.start(context, "update jssdk success")
            } else {
                TmaTestActivity.start(context, "update jssdk failed")
            }
        }
    }

    private fun mockSettings(context: Context, testUri: Uri) {
        // 只能 debug 模式使用
        if (DebugUtil.isDebug() || EnvironmentUtil.isDebug()) {

            // Expects the url to return JSON of the form {"data":{"settings":{...}}}; a missing
            // url, a failed request or a missing settings object all end with a failed toast.
            val url = testUri.getQueryParameter("url")
            if (url != null) {
                // 请求  json
                val response = try {
                    BdpAppNet.get(context, url, emptyMap())
                } catch (e: Exception) {
                    AppBrandLogger.i("mocker", e)
                    TmaTestActivity.start(context, "mock settings failed")
                    return
                }
                AppBrandLogger.i("mocker", response)
                // decode
                val settingsJson = JSONObject(response.stringBody).optJSONObject("data")?.optJSONObject("settings")
                if (settingsJson != null) {
                    // parse 配置
                    val settings = SettingsHelper2.load(context)
                    // The fetched settings are parsed on top of the currently stored ones and the
                    // result is saved back.
                    SettingsHelper2.save(context, SettingsParser.parse(settingsJson, settings))
                    TmaTestActivity.start(context, "mock settings success")
                } else {
                    TmaTestActivity.start(context, "mock settings failed")
                }
                return
            }
            TmaTestActivity.start(context, "mock settings failed")
        }
    }


    private fun clean(context: Context, uri: Uri) {
        // 只能 debug 模式使用
        if (DebugUtil.isDebug() || EnvironmentUtil.isDebug()) {
            val contentString = uri.getQueryParameter("content")
            if (contentString != null) {
                val clean = try {
                    (contentString.toInt() and 1) == 1
                } catch (ignore: NumberFormatException) {
                    TmaTestActivity.start(context, "clean failed")
                    return
                }
                if (clean) {
                    // Removes the whole directory returned by DisablePageHelper.getDataDir before
                    // reporting success.
                    IOUtils.delete(DisablePageHelper.getDataDir(context))
                    TmaTestActivity.start(context, "clean success")
                } else {
                    TmaTestActivity.start(context, "clean failed")
                }
                return
            }
            TmaTestActivity.start(context, "clean failed")
        }
    }
}
