/*
 * Opens a URL by trying scheme handlers in a fixed order and stopping at the first one that claims
 * the scheme. The order is the app's own hparents links, then schemes from HSettings, then schemes
 * starting with "snssdk", then common system schemes. A handler claims a scheme even when nothing
 * can open it, so true means "recognised", not "launched". Resolvable external intents are started
 * with FLAG_ACTIVITY_NEW_TASK; unresolvable ones may show a toast instead. appendParams is a
 * separate helper that adds query parameters to a URL.
 */
package com.welsato.parent.module.basebiz.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import org.json.JSONObject

/**
 * 通用根据scheme地址来打开应用的功能
 * --------------暂时处理了一下几种类型的scheme地址--------------
 * hparents://
 * */
object SchemeHandler {
    fun handleScheme(context: Context, url: String): Boolean {
        return try {
            var success = true
            val uri = Uri.parse(url)
            // The order decides precedence: a scheme configured in HSettings, for example "tel",
            // is handled there before the system handler ever sees it.
            when {
                openHParentsLink(context, uri) -> {}
                openConfiguredScheme(context, uri) -> {}
                openSnssdkLink(context, uri) -> {}
                openSystemIntent(context, uri) -> {}
                else -> success = false
            }
            success
        } catch (e: Exception) {
            HLogger.tag("module-biz").e(e)
            false
        }
    }

    /**
     * 给url中的addMap和addParam加入参数
     *
     * @param url      待添加参数地址
     * @param addMap   需要添加的参数
     * @param addParam 需要添加的参数
     * @return 添加完参数的url
     */
    fun appendParams(
            url: String?,
            addMap: Map<String, String>? = null,
            addParam: JSONObject? = null
    ): String? {
        // Only a null URL yields null; any other string is parsed and rebuilt.
        if (url == null) return null
        val uriBuilder = Uri.parse(url).buildUpon()
        addMap?.let { params ->
            for ((key, value) in params) {
                uriBuilder?.appendQueryParameter(key, value)
            }
        }

        // JSON entries come after the map entries. optString turns each value into text, so
        // numbers and nested objects end up in their string form.
        addParam?.let { params ->
            val keys = params.keys()
            while (keys?.hasNext() == true) {
                val key = keys.next()
                val value = params.optString(key)
                uriBuilder?.appendQueryParameter(key, value)
            }
        }

        return uriBuilder?.build()?.toString()
    }

    private fun openHParentsLink(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return when (scheme) {
            "hparents" -> {
                (context as? Activity)?.also {
                    // The deep-link service is fetched through load each time, and it needs an
                    // Activity to jump from.
                    load(IDeepLinkService::class.java).jump(it, uri.toString())
                } ?: run {
                    HLogger.tag("module-biz").e("context is not an Activity")
                    // With a non-Activity context the link is not opened, but the method still
                    // returns true, so handleScheme reports success and no later handler is tried.
                    EnsureManager.ensureNotReachHere("context is not an Activity")
                }
                true
            }
            else -> false
        }
    }

    /**
     * 处理头条地址(snssdk://)
     *
     * @param context 上下文上下文信息
     * @param uri     待处理地址
     */
    private fun openSnssdkLink(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        return when {
            scheme.startsWith("snssdk") -> {
                // A null toast message means a failure to resolve is silent for these links.
                startIntentOrShowToast(context, Intent(Intent.ACTION_VIEW, uri), null)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The comparison is exact equality with each argument, not a prefix test, and it is
     * case-sensitive.
     */
    private fun equalsAny(scheme: String, vararg prefixes: String): Boolean {
        prefixes.forEach {
            if (scheme == it) return true
        }
        return false
    }

    /**
     * 处理一些系统优质的Intent
     */
    private fun openSystemIntent(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme ?: return false
        when {
            // ACTION_SENDTO is used for the compose-style schemes; the next branch opens the
            // others with ACTION_VIEW.
            equalsAny(scheme, "mailto", "smsto", "mms") -> {
                startIntentOrShowToast(
                        context,
                        Intent(Intent.ACTION_SENDTO, uri),
                        ResUtils.string(R.string.basebiz_intent_unknown)
                )
                return true
            }
            equalsAny(scheme, "tel", "intent", "sms", "mailto") -> {
                startIntentOrShowToast(
                        context,
                        Intent(Intent.ACTION_VIEW, uri),
                        ResUtils.string(R.string.basebiz_intent_unknown)
                )
                return true
            }
            else -> return false
        }
    }

    private fun openConfiguredScheme(context: Context, uri: Uri): Boolean {
        // Keys are matched exactly against the URI's scheme, and the first match wins.
        val schemeOptions = HSettings.schemaSetting().getSchemeOptions()
        val defaultToastMsg = ResUtils.string(R.string.basebiz_intent_unknown)
        schemeOptions.keys.forEach { scheme ->
            val schemeOption = schemeOptions[scheme]
            uri.scheme?.let { uriScheme ->
                if (uriScheme == scheme) {
                    // A missing option, or one without an action, falls back to ACTION_VIEW.
                    val action = schemeOption?.intentAction ?: Intent.ACTION_VIEW
                    // The option's toast text is used only when showToast is true and the text is
                    // non-null; every other case shows the default message.
                    val msg = if (schemeOption?.showToast == true) {
                        schemeOption.toast ?: defaultToastMsg
                    } else {
                        defaultToastMsg
                    }
                    startIntentOrShowToast(context, Intent(action, uri), msg)
                    return true
                }
            }
        }
        return false
    }

    private fun startIntentOrShowToast(
            context: Context,
            intent: Intent,
            toastMsg: String?
    ): Boolean {
        // Checking resolution first avoids the ActivityNotFoundException that startActivity would
        // throw when no app handles the intent.
        return if (canResolveIntent(context, intent)) {
            startActivityNewTask(context, intent)
            true
        } else {
            toastMsg?.let { HToast.show(it) }
            false
        }
    }

    private fun startActivityNewTask(context: Context, intent: Intent) {
        // Assigning flags replaces any that were set before. NEW_TASK lets a non-Activity context
        // start the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        return intent.resolveActivity(context.packageManager) != null
    }
}
