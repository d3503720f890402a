/*
 * Short-lived activity that takes in a deep link, routes it and then closes. onCreate reads the
 * link from the "open_url" extra or the intent data. Once the privacy dialog has been shown, it
 * hands the link to DeepLinkHandler, either on an existing home activity or after launching home;
 * before that, it passes the link to the user center's step flow. Every path through onCreate ends
 * in finish. onNewIntent forwards later intents to DeepLinkApi under the same privacy check.
 */
package com.welsato.parent.module.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.api.IHomeService

class DeepLinkHandlerActivity: BaseParentActivity() {
    /** deep link 链接 */
    private var deepLinkUri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        HLogger.tag("module-link").d("onCreate: DeepLinkHandlerActivity")
        val intent = this.intent
        // With no intent there is nothing to route, so the activity closes; the isFinishing check
        // avoids finishing twice.
        if (intent == null) {
            if (!isFinishing) {
                finish()
            }
            return
        }

        // 若是从通知页打开
        val fromNotification = intent.getBooleanExtra("from_notification", false)
        if (fromNotification) {
            val msgId = intent.getLongExtra("msg_id", -1L)
            val msgFrom = intent.getIntExtra("msg_from", -1)
        }

        val openUri = intent.getStringExtra("open_url")
        // An absent or empty extra falls back to intent.data, which may itself be null and is
        // passed on unchanged.
        deepLinkUri = if (openUri.isNullOrEmpty()) {
            intent.data
        } else {
            Uri.parse(openUri)
        }

        // 2. 首次启动, 跳转引导页
        if (DefaultSharedPs.isPrivacyDialogShown) {

            val service = load(IHomeService::class.java)

            // When home already exists, the link goes to the first activity in ActivityManager's
            // list whose class matches; if none matches, the link is dropped.
            if (service.isExistMainActivity(this)) {
                ActivityManager.getInstance().activityList.firstOrNull {
                    it.javaClass == service.getHomeActivityClz()
                } ?.let {
                    DeepLinkHandler.handleLink(it, deepLinkUri, fromNotification)
                }

            } else {
                // Home is launched first, and the link is then handled with this activity as the
                // context.
                service.toMainActivityHome(this, false)

                val result = DeepLinkHandler.handleLink(this, deepLinkUri, fromNotification)

                // 特定结果码时挂起该链接
                if (result.code == 7 || result.code == 6) {
                    val deepLinkService = load(IDeepLinkService::class.java)
                    deepLinkService.suspendDeepLink(result.unsupportedUri)
                }
            }

            // DeepLinkApi sees the intent only on this path, after the privacy dialog has been
            // shown.
            DeepLinkApi.parseIntent(intent)
        } else {
            // Before the privacy dialog has been shown, the link is held back from routing and
            // given to the step activity instead.
            load(IUserCenterService::class.java).startStepActivity(this, deepLinkUri)
        }

        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (DefaultSharedPs.isPrivacyDialogShown) {
            DeepLinkApi.parseNewIntent(intent)
        }
    }

    override fun getLayoutId(): Int = -1

}
