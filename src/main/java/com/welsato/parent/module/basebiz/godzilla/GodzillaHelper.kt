/*
 * Builds and starts the godzilla plugin set for the application, and supplies crash-portrait data
 * to one of those plugins. init creates an a_2.a_3 builder from the Application and fills it
 * inside apply. In the main process it gets the crash and sysopt plugin list plus a callback
 * plugin; every process gets h(). The built value goes to a_2.a, and b() is then called on the
 * result, all timed under TAG. CrashPortraitCallback feeds that callback plugin the app version,
 * the update version and a portrait list parsed from HSettings JSON. It reports each portrait it
 * receives through ExceptionMonitor.
 */
package com.welsato.parent.module.basebiz.godzilla

import android.app.Application
import android.content.Context

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.platform.godzilla.a_2
import com.bytedance.platform.godzilla.crash.c.b_2
import com.bytedance.platform.godzilla.crash.c.c_2
import com.bytedance.platform.godzilla.crash.c.d_2
import com.bytedance.platform.godzilla.crash.c.e
import com.bytedance.platform.godzilla.crash.c.g
import com.bytedance.platform.godzilla.plugin.StartType
import com.bytedance.platform.godzilla.sysopt.f
import com.bytedance.platform.godzilla.sysopt.h
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.setting.HSettings
import com.ss.android.common.util.ProcessUtils

import org.json.JSONObject

object GodzillaHelper {
    private fun installCrashPlugins(context: Application, helper: a_2.a_3) {
        helper.a(com.bytedance.platform.godzilla.crash.c.a_2())
        helper.a(g())
        helper.a(d_2())
        helper.a(c_2())
        helper.a(e())
        helper.a(com.bytedance.platform.godzilla.crash.a_2())

        helper.a(b_2())

        helper.a(com.bytedance.platform.godzilla.crash.c_2())
        helper.a(com.bytedance.platform.godzilla.crash.d_2())

        // The new instance is registered first, and only then is b() called on crash.a.c_2(); let
        // keeps the two steps together in that order.
        com.bytedance.platform.godzilla.crash.b_2(context).let {
            helper.a(it)
            com.bytedance.platform.godzilla.crash.a.c_2().b()
        }

        helper.a(com.bytedance.platform.godzilla.sysopt.b_2())
        helper.a(com.bytedance.platform.godzilla.sysopt.a_2())
        helper.a(f())
        helper.a(com.bytedance.platform.godzilla.sysopt.d_2())
        // The callback plugin is added last and wraps a new CrashPortraitCallback together with
        // the context.
        helper.a(createCrashCallbackPlugin(context))
    }

    private fun installExtraPlugins(context: Application, helper: a_2.a_3) {
        helper.a(h())
    }

    fun registerExceptions() {
        a_2.a().a(StartType.REGISTER_EXCEPTION)
    }

    private fun createCrashCallbackPlugin(context: Context): com.bytedance.platform.godzilla.crash.c.f {
        return com.bytedance.platform.godzilla.crash.c.f(CrashPortraitCallback(), context)
    }

    /**
     * The main-process check means secondary processes skip installCrashPlugins and get only the
     * plugin added by installExtraPlugins.
     */
    fun init(application: Application) {
        TimeTracker.startTrack(TAG)
        // apply fills the builder before a() builds it, so every plugin is in place when the
        // result reaches a_2.a and b() runs.
        a_2.a(a_2.a_3(application).apply {
            if (ProcessUtils.isMainProcess(application)) {
                installCrashPlugins(application, this)
            }
            installExtraPlugins(application, this)
        }.a()).b()
        TimeTracker.endTrack(TAG)
    }

    private val TAG = "GodzillaHelper"


    /**
     * An empty setting string yields an empty list without parsing.
     */
    private fun loadCrashPortraits(): List<com.bytedance.platform.godzilla.common.c_2> {
        val s = HSettings.godzillaSetting().crashPortrait
        HLogger.tag(TAG).e{ "${TAG} getCrashPortraitList cashPortrait:$s" }
        val list = mutableListOf<com.bytedance.platform.godzilla.common.c_2>()
        // Each entry of the "portraits" array becomes one c_2. optString fills a missing key with
        // an empty string and optInt falls back to 0. threadName uses getString, so an entry
        // without it throws. For example, if the second of three entries lacks threadName, only
        // the first entry is returned.
        if (s.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(s)
                val portraitsJsonArray = jsonObject.getJSONArray("portraits")
                val length = portraitsJsonArray.length()
                for (i in 0 until length) {
                    val portraitJson = portraitsJsonArray.getJSONObject(i)
                    val crashPortrait = com.bytedance.platform.godzilla.common.c_2()
                    crashPortrait.a = portraitJson.optString("processName")
                    crashPortrait.b = portraitJson.optString("clazzName")
                    crashPortrait.c = portraitJson.optString("methodName")
                    crashPortrait.d = portraitJson.getString("threadName")
                    crashPortrait.g = portraitJson.optString("detailMessage")
                    crashPortrait.e = portraitJson.optString("appVersion")
                    crashPortrait.h = portraitJson.optString("throwableClassName")
                    crashPortrait.i = portraitJson.optInt("osVersion", 0)
                    crashPortrait.f = portraitJson.optInt("updateVersion", 0)
                    list.add(crashPortrait)
                }
            } catch (ignore: Exception) {
                // Malformed settings keep the portraits parsed so far.
            }
        }
        return list
    }

    /**
     * Both version getters log the value at info level before returning it.
     */
    class CrashPortraitCallback : com.bytedance.platform.godzilla.crash.c.f.a_2 {
        override fun a(crashPortrait: com.bytedance.platform.godzilla.common.c_2?) {
            // A null portrait is reported with an empty message because of orEmpty.
            ExceptionMonitor.ensureNotReachHere(crashPortrait?.toString().orEmpty())
        }

        override fun c(): Int {
            val updateVersion = NCAppContext.getInstance().updateVersionCode
            HLogger.tag(TAG).i{ "${TAG} getUpdateVersion :$updateVersion" }
            return updateVersion
        }

        override fun b(): String {
            val appVersion = NCAppContext.getInstance().version
            HLogger.tag(TAG).i{ "${TAG} getAppVersion :$appVersion" }
            return appVersion
        }

        override fun a(): List<com.bytedance.platform.godzilla.common.c_2?> {
            return loadCrashPortraits()
        }
    }
}
