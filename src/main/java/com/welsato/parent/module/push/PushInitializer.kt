/*
 * Sets up the push SDK and opens the app's pages from push messages. init fills a builder with the
 * app's aid, name, channel and version values, and builds a client with the click handler, event
 * reporter and filter defined below. It also registers this object as a device id listener, so
 * each device id callback reports the current AppLog ids to the push client. Messages from vendor
 * channels are parsed into a PushBody and take the same path as a click. That path opens the
 * push's URL, with tracking parameters added, through an intent and logs a click event.
 */
package com.welsato.parent.module.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message

import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.push.PushBody
import com.bytedance.push.c.g
import com.bytedance.push.c.k
import com.bytedance.push.c.u
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.UrlTrackParamInjector
import com.welsato.parent.module.basebiz.ext.log
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONException
import org.json.JSONObject

object PushInitializer : DeviceIdGetListener {

    private val mainHandler = WeakHandler(Looper.getMainLooper(), NoopMessageHandler)

    /**
     * Messages posted to mainHandler are dropped, because handleMsg does nothing.
     */
    private object NoopMessageHandler : WeakHandler.IHandler {
        override fun handleMsg(msg: Message?) {
        }
    }

    fun init(app: Application) {
         val appContext = NCAppContext.getInstance();
         val builder = com.bytedance.push.a_2()
         builder.a(appContext.getAid())
         builder.c(appContext.getAppName())
         builder.b(appContext.getTweakedChannel())
         builder.c(appContext.updateVersionCode)
         builder.b(appContext.versionCode)
         builder.a(appContext.version)
         val pushBuilder = com.bytedance.push.c_2.a_2(
             app, builder, "https://push.example"
         )

         val pushClient = pushBuilder
             .a(NCAppContext.getInstance().isDebug())
             .b(false)
             .a(NCAppContext.getProcessName())
             .a(PushClickHandler)
             .a(PushEventReporter())
             .a(NoopPushFilter())
             .a()

         com.bytedance.push.b_2.a().a(pushClient)

        // The listener is added only after the client has been built and handed over.
        DeviceIdHelper.addDidListener(this)
    }

    /**
     * A message that came through a vendor's push channel: its body is the push's JSON, and its
     * target page opens as a click on the push would open it. A body that is no JSON is logged.
     */
    fun handle3rdMessage(context: Context, pushType: Int, msg: String) {
        HLogger.tag("module-push").i(ThirdMessageLogLambda(msg))
        try {
            // optLong gives 0 and optString gives "" for missing keys, so a body without open_url
            // opens the homepage. Only JSONException is caught, so errors thrown inside
            // openPushTarget propagate.
            val json = JSONObject(msg)
            val body = PushBody().apply {
                id = json.optLong("id")
                rid64 = json.optLong("rid64")
                title = json.optString("title")
                text = json.optString("text")
                open_url = json.optString("open_url")
                extra = json.optString("extra")
            }
            PushClickHandler.openPushTarget(context, pushType, body)
        } catch (e: JSONException) {
            HLogger.tag("module-push").e(e, JsonErrorLogLambda)
        }
    }

    private fun reportDeviceIds() {
        // Reads all three ids from AppLog at the time of the call, so a later callback reports
        // whatever ids AppLog holds then.
        val deviceId = AppLog.getServerDeviceId()
        val installId = AppLog.getInstallId()
        val clientUdid = AppLog.getClientId()
        HLogger.tag("module-push").i {
            "PushInitializer start deviceId:$deviceId installId:$installId clientUdid:$clientUdid"
        }
        com.bytedance.push.b_2.a().a(deviceId, installId, clientUdid)
    }

    /**
     * The deviceId argument is not used; reportDeviceIds reads its values from AppLog.
     */
    override fun onDeviceIdGet(deviceId: String) {
        reportDeviceIds()
    }

    object PushClickHandler : u {
        override fun a(context: Context, pushType: Int, data: PushBody): JSONObject? {
            // 打开目标页面
            openPushTarget(context, pushType, data)
            // Always returns null once openPushTarget has run.
            return null
        }

        fun openPushTarget(context: Context, type: Int, data: PushBody) {
            val openUrl = data.open_url ?: ""
            val toOpenUrl =
                if (openUrl.isNotEmpty()) {
                    openUrl
                } else {
                    "hparents://homepage"
                }

            // Adds material_id from rid64 and the PUSH source text. A push with no rid64 therefore
            // carries material_id "0".
            val finalUrl = UrlTrackParamInjector.injectTrackParams(
                toOpenUrl,
                "material_id" to data.rid64.toString(),
                "source" to UrlTrackParamInjector.Source.PUSH.sourceText,
            )

            val msgId = data.id

            // An implicit intent: it reaches only an activity that declares this package-prefixed
            // action and accepts the URL's scheme.
            val intent = Intent(context.packageName + ".hparents")
            intent.data = Uri.parse(finalUrl)
            intent.putExtra("from_notification", true);
            intent.putExtra("msg_id", msgId)
            intent.putExtra("push_type", type)
            intent.putExtra("push_extra", data.extra)
            // NEW_TASK is required because the context may not be an Activity, for example an
            // application context from the push SDK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

            // Logs the raw open_url, not finalUrl, so the scheme field has no tracking parameters
            // and may be null or empty.
            log("h_push_click",
                "rule_id" to data.rid64,
                "title" to data.title,
                "content" to data.text,
                "scheme" to data.open_url
            )
        }
    }

    /**
     * Forwards the SDK's events to AppLog: the category/tag/label form goes to onEvent and the
     * name-plus-params form goes to onEventV3.
     */
    class PushEventReporter : g {
        override fun a(context: Context?, category: String?, tag: String?, label: String?, value: Long, extValue: Long, extJson: JSONObject?) {
            AppLog.onEvent(context, category, tag, label, value, extValue, extJson)
        }

        override fun a(event: String?, params: JSONObject?) {
            AppLogNewUtils.onEventV3(event, params)
        }

    }

    /**
     * The log text is built only when the logger invokes it, so the message is not concatenated if
     * the line is filtered out.
     */
    class ThirdMessageLogLambda(private val msg: String) : () -> String {
        override fun invoke(): String {
            return "PushInitializer handle3rdMessage $msg"
        }
    }

    /**
     * The message is fixed; the exception itself is passed to the logger separately.
     */
    private object JsonErrorLogLambda : () -> String {
        override fun invoke(): String {
            return "PushInitializer handle3rdMessage JSONException"
        }
    }

    /**
     * Both checks return false for every push type and body, null included.
     */
    class NoopPushFilter : k {
        override fun a(context: Context?, pushType: Int, body: PushBody?): Boolean {
            return false
        }

        override fun b(context: Context?, pushType: Int, body: PushBody?): Boolean {
            return false
        }
    }
}
