/*
 * Deep-link route that opens feedback help content. It opens a mini-app help list only when the
 * "from" parameter equals "lamp" and the AI lamp setting enables it. Every other link goes to the
 * native FAQ page. On the mini-app path, the plugin action shows a progress dialog and, on
 * success, builds the page schema, initialises the mini-app service if needed and starts it. An
 * exception from executeAction is reported and falls back to the FAQ page. Every path returns
 * result code 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import org.json.JSONObject

class FeedbackQuestionLinkHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromPush: Boolean,
        msg: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // A missing "from" parameter or any other value skips the mini-app and goes straight to
        // the FAQ branch.
        if (uri.getQueryParameter("from") != null && uri.getQueryParameter("from")
            == "lamp"
        ) {
            if (HSettings.aiLampSetting().shouldUseMicroAppForFeedBack) {
                try {
                    load<IPluginManagerService>().executeAction(
                        Plugin.MINI_APP
                    ) {
                        showProgressDialog(activity)
                        // This block runs only when the plugin action reports success.
                        onSuccess {
                            val miniAppSchema =
                                load<IMiniappService>().buildSchema(
                                    "pages/help/list/index"
                                )
                            // The service has to be initialised before startMiniappActivity, so
                            // init is called only when checkInit reports that it isn't.
                            if (!load<IMiniappService>().checkInit()) {
                                load<IMiniappService>().init()
                            }
                            load<IMiniappService>().startMiniappActivity(miniAppSchema)
                        }
                    }
                } catch (e: Exception) {
                    // The failure is reported first, and the FAQ page still opens so the link
                    // isn't dropped.
                    EnsureManager.ensureNotReachHere(e, "MiniApp Plugin Jump Failed!")
                    load<FeedbackService>().openFeedbackFaqPage(activity)
                }
            } else {
                load<FeedbackService>().openFeedbackFaqPage(activity)
            }
        } else {
            load<FeedbackService>().openFeedbackFaqPage(activity)
        }
        return DeepLinkHandler.HandleResult(
            0
        )
    }

    override fun getHostName(): String {
        return "feedback_question"
    }

}
