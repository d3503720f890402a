/*
 * Decides how deep links are routed and whether the onboarding guide is skipped. Links go to
 * DeepLinkHandler, DeepLinkApi or DeepLinkHelper, and one Uri can be held back for later replay.
 * getSkipGuideObs observes SkipGuideSubject and, on subscription, runs startCheck. startCheck
 * tries the install channel, then the launch intent's link_uri, then the short-link table, and
 * otherwise starts DeepLinkHelper.checkScheme on a new thread. Each hit stores a result in
 * SkipGuideSubject, clears the clipboard and saves a login or scan URL in DeepLinkPrefs, which
 * urlBeforeCheckGuide reads back.
 */
package com.welsato.parent.module.deeplink

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.reader_apk.ChannelReader
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import org.json.JSONObject

@ClaymoreImpl
class DeepLinkServiceImpl : IDeepLinkService {
    /**
     * Holds at most one link: a second suspendDeepLink call overwrites the first, and
     * invokeSuspendedLink consumes and nulls it.
     */
    private var pendingUri: Uri? = null

    /**
     * Maps install channel names to the onboarding source values startCheck stores.
     */
    private val map = HashMap<String, String>()
    /**
     * Looked up by exact string equality, so a link with an added query or trailing slash finds
     * nothing; http and https forms are listed separately.
     */
    private val shortUriMap = HashMap<String, String>()

    init {
        map["onboarding_login"] = "sms"
        map["onboarding_from_sms"] = "sms"
        map["onboarding_from_follow_child"] = "follow_child"
        map["onboarding_from_scan_ai_lamp"] = "scan_ai_lamp"
        map["onboarding_from_wechat_account"] = "wechat_account"
        map["onboarding_from_manual"] = "manual"
        map["onboarding_watch_xtc_homepage"] = "watch_xtc_homepage"
        map["onboarding_watch_xtc_help"] = "watch_xtc_help"
        map["onboarding_watch_xtc_mine"] = "watch_xtc_mine"
        // 短链
        shortUriMap["https://z.shortlink.example/f2rv"] = "watch_xtc_homepage"
        shortUriMap["https://z.shortlink.example/jVyB"] = "watch_xtc_help"
        shortUriMap["https://z.shortlink.example/rJUb"] = "watch_xtc_mine"
        shortUriMap["https://z.shortlink.example/6Aev"] = "sms"
        shortUriMap["https://z.shortlink.example/PKB3"] = "follow_child"
        shortUriMap["https://z.shortlink.example/ShY"] = "scan_ai_lamp"
        shortUriMap["https://z.shortlink.example/6w9j"] = "wechat_account"
        shortUriMap["https://z.shortlink.example/LXT2"] = "manual"
        // Note: Received http url of short link
        shortUriMap["http://z.shortlink.example/Uj7u"] = "sms"
        shortUriMap["http://z.shortlink.example/PKB3"] = "follow_child"
        shortUriMap["http://z.shortlink.example/ShY"] = "scan_ai_lamp"
        shortUriMap["http://z.shortlink.example/6w9j"] = "wechat_account"
        shortUriMap["http://z.shortlink.example/LXT2"] = "manual"
    }

    /**
     * Runs the same DeepLinkHelper.checkScheme call that startCheck falls back to, but on the
     * calling thread.
     */
    override fun handleZLink() {
        DeepLinkHelper.checkScheme()
    }

    override fun jump(activity: Activity?, schema: String?): Boolean {
        return jump(activity, schema?.let { Uri.parse(schema) })
    }

    /**
     * Returns true only when both arguments are non-null and DeepLinkHandler reports code 0; any
     * other code gives false.
     */
    override fun jump(activity: Activity?, schema: Uri?): Boolean {
        return activity != null && schema != null
                && DeepLinkHandler.handleLink(activity, schema, false).code == 0
    }

    /**
     * Wraps the Uri in a bare Intent with only data set for DeepLinkApi.parseIntent; the activity
     * is only null-checked and otherwise unused.
     */
    override fun jumpFromStepOne(activity: Activity?, schema: Uri?) {
        if (activity == null || schema == null) {
            return
        }
        val intent = Intent().apply {
            data = schema
        }
        DeepLinkApi.parseIntent(intent)
    }

    override fun checkFission() {
        val schema = DeepLinkHelper.lastScheme

        if (schema != null) {
            DeepLinkApi.checkFission("", schema)
            HLogger.tag("module-link").i("DeepLinkServiceImpl checkFission ugcode $schema")
        }

        // Cleared even when already null, so each stored scheme reaches checkFission at most once.
        DeepLinkHelper.lastScheme = null
    }

    override fun obtainInvitationCode(token: String) {
        DeepLinkApi.obtainInvitationCode(token)
    }

    override fun suspendDeepLink(schema: Uri?) {
        pendingUri = schema
    }

    override fun invokeSuspendedLink(activity: Activity?) {
        // The jump result is ignored: the monitor event carrying the URL is sent and the pending
        // link cleared whether or not the handler accepted it.
        pendingUri?.let { uri ->
            jump(activity, uri)
            val category = JSONObject()
            val metric = JSONObject()
            metric.put("url", uri.toString())
            ApmAgent.monitorEvent("webview_whitelist_block", category, metric, null)
            pendingUri = null
        }
    }

    /**
     * Replaces the primary clip with an empty plain-text clip; any failure, including a missing
     * clipboard service, is swallowed.
     */
    private fun clearClipBoard() {
        try {
            (NCAppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
                ClipData.newPlainText("", "")
            )
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Sources are tried in order: channel, launch link, short link, then the background scheme
     * check. The first hit sets the result and returns, so later sources are not consulted.
     */
    private fun startCheck(intent: Intent) {
        if (SkipGuideSubject.isCompleted()) {
            return
        }

        val originalSource = ChannelReader.getChannel(NCAppContext.getAppContext())
        val curSource = map[originalSource]

        // 根据渠道获取来源信息
        if (!TextUtils.isEmpty(curSource)) {
            SkipGuideSubject.setResult(true, curSource!!)
            clearClipBoard()

            DeepLinkPrefs.urlBeforeCheckSkipGuide = (if ("onboarding_login" == originalSource) "hparents://login?skip_guide=true&source=$curSource"
                else "hparents://scan?skip_guide=true&source=$curSource"
            )
            HLogger.tag("onboardingOpt").e("hit channel, source = $curSource")
            return
        }

        // 从launch中获取
        val uri: Uri? = intent.getParcelableExtra("link_uri")
        if (uri != null) {
            val deeplinkStr = uri.toString()
            if (deeplinkStr.startsWith("hparents://scan") || deeplinkStr.startsWith("hparents://login")) {
                var skipGuide = uri.getQueryParameter("skip_guide")
                if (skipGuide.isNullOrEmpty()) {
                    skipGuide = uri.getQueryParameter("watch_skip_guide")
                }
                val source = uri.getQueryParameter("source") ?: ""
                SkipGuideSubject.setResult(skipGuide?.let { it == "true" } ?: false, source)

                // The launch link is saved unchanged, unlike the channel and short-link paths,
                // which build a new scan or login URL.
                DeepLinkPrefs.urlBeforeCheckSkipGuide = (deeplinkStr)

                clearClipBoard()
                return
            } else {
                val shortSourceTmp = shortUriMap[deeplinkStr]
                if (!TextUtils.isEmpty(shortSourceTmp)) {
                    SkipGuideSubject.setResult(true, shortSourceTmp!!)

                    clearClipBoard()
                    DeepLinkPrefs.urlBeforeCheckSkipGuide = ("hparents://scan?skip_guide=true&source=$shortSourceTmp")
                    return
                }
            }
        }

        // Reached only when nothing above matched; the check runs on a fresh thread started from a
        // main-thread post, so startCheck returns before it finishes.
        HExecutors.main().post {
            Thread {
                DeepLinkHelper.checkScheme()
            }.start()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSkipGuideObs(intent: Intent): Observable<SkipGuide?> {
        // Once a result exists the subject is returned directly, so startCheck does not run again.
        if (SkipGuideSubject.isCompleted()) {
            return SkipGuideSubject.observe() as Observable<SkipGuide?>
        }

        // startCheck runs on every subscription, not when the observable is built; an error from
        // the subject is replaced by FallbackSkipGuideFunction.
        return SkipGuideSubject.observe()
            .doOnSubscribe {
                startCheck(intent)
            }.onErrorResumeNext(FallbackSkipGuideFunction) as Observable<SkipGuide?>
    }

    override val skipGuide: SkipGuide?
        get() = SkipGuideSubject.getResult()

    override fun urlBeforeCheckGuide(): String {
        return DeepLinkPrefs.urlBeforeCheckSkipGuide
    }

    override fun clearUrlBeforeCheckGuide() {
        DeepLinkPrefs.urlBeforeCheckSkipGuide = ("")
    }

    override fun setUrlBeforeCheckGuide(url: String) {
        DeepLinkPrefs.urlBeforeCheckSkipGuide = url
    }

    /**
     * Forces a negative result with an empty source through the same setter the checks use.
     */
    override fun closeCheckSkipGuid() {
        SkipGuideSubject.setResult(false, "")
    }

    /**
     * Stores the same negative result in the subject that it emits, so the recovered stream and
     * SkipGuideSubject agree.
     */
    object FallbackSkipGuideFunction : Function<Throwable, ObservableSource<SkipGuide>> {
        override fun apply(e: Throwable): ObservableSource<SkipGuide> {
            SkipGuideSubject.setResult(false, "")
            return Observable.just(SkipGuide(false, ""))
        }
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
