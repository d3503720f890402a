/*
 * Prompts the user to turn on push notifications and, afterwards, can offer a one-time guide for
 * auto-launch settings. tryShowPushAlert stops early when notifications are already on and hands
 * off to b_2 on ColorOS. Otherwise it queues an alert whose right button opens a settings screen
 * through startPushSettingsForResult, which tries three intents in turn. handlePushPermission,
 * called from PushNotifyAlert's right button, records acceptance and goes on to
 * tryShowAutoLaunchGuideDialog only when notifications are already enabled. Each tracking method
 * logs only when the activity implements ITrackHandler.
 */
package com.welsato.parent.module.push.serviceimpl

import android.app.Activity
import android.content.Context
import com.bytedance.apm.util.RomUtils
import com.bytedance.push.b_2
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionClose
import com.welsato.parent.module.commonui.alert.alertbase.actionDismiss
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.actionShow
import com.welsato.parent.module.push.permission.NotificationPermissionController

class PushServiceImpl2 {
    /**
     * Returns false only when notifications are already enabled. Returns true once the alert is
     * queued, before it is actually displayed. On ColorOS it returns whatever b_2.a().b() yields
     * instead.
     */
    fun tryShowPushAlert(activity: Activity): Boolean {
        if (NotificationPermissionController.isNotificationEnabled(activity))
            return false

        if (RomUtils.isColorOS()) {
            return b_2.a().b()
        }

        HAlert.enqueue(activity::class.java) {
            titleId = R.string.push_open_message
            messageId = R.string.push_open_step
            buttonRightId = R.string.push_to_open
            dismissBackPress = true

            // Show tracking runs from the alert's show callback, so an alert that is queued but
            // never displayed logs no show event.
            actionShow {
                trackPushShow(activity)
            }
            actionRight {
                // On Android a negative request code delivers no activity result, so this acts as
                // a plain launch; the returned boolean is ignored here.
                startPushSettingsForResult(activity, -1)
                trackPushClick(activity, "open")
            }
            actionClose {
                trackPushClick(activity, "close")
            }
        }

        return true
    }

    // Alert asking the user to allow push notifications
    private class PushNotifyAlert constructor(
        private val outer: PushServiceImpl2,
        private val activity: Activity
    ) : (AlertRequest) -> Unit {
        override fun invoke(request: AlertRequest) {
            request.priority = 9
            request.titleId = R.string.push_alert_notify_title
            request.messageId = R.string.push_alert_notify_msg
            request.buttonLeftId = R.string.push_alert_notify_cancel
            request.buttonRightId = R.string.push_alert_notify_confirm

            // The left button records a rejection. Acceptance is recorded inside
            // handlePushPermission instead.
            request.actionLeft {
                outer.trackPushRequireResult(activity, false)
            }
            request.actionRight {
                outer.handlePushPermission(activity)
            }
        }
    }

    private fun handlePushPermission(activity: Activity) {
        trackPushRequireResult(activity, true)
        // startPushSettingsForResult returns true only when notifications were already enabled. If
        // a settings screen had to be opened, no guide dialog follows.
        if (startPushSettingsForResult(activity, -1)) {
            tryShowAutoLaunchGuideDialog(activity)
        }
    }

    fun tryShowAutoLaunchGuideDialog(activity: Activity): Boolean {
        // Proceeds only when the given activity is the current one per ActivityManager, so an
        // activity that is no longer current gets no dialog.
        if (ActivityManager.getInstance().currentActivity != activity) return false

        val needGuide = HSettings.autoLaunchSetting().hasGuideUrl()
        // The count rises on every dismissal. With a count of 0 the dialog can show; after the
        // first dismissal the count becomes 1, and this check then blocks every later attempt.
        val isCountLimited = DefaultSharedPs.autoLaunchGuideDialogCount >= 1

        if (needGuide && !isCountLimited) {
            showAutoLaunchGuideDialog(activity)
            return true
        }

        HLogger.tag("module-push").i {
            "PushServiceImpl tryShowAutoLaunchGuideDialog needGuide:$needGuide, isAutoGuideDialogCountLimit:$isCountLimited"
        }
        return false
    }

    private fun showAutoLaunchGuideDialog(activity: Activity) {
        val appName: String = activity.getString(R.string.app_name)
        val guideUrl: String = HSettings.autoLaunchSetting().guideUrl
        // The message embeds the app name. guideUrl is read once here and captured by the
        // right-button action.
        val msg = NCAppContext.getAppContext()
            .getString(R.string.push_auto_launch_guide_dialog_content, appName)

        HAlert.show(activity) {
            titleId = R.string.push_auto_launch_guide_dialog_title
            message = msg
            buttonRightId = R.string.push_goto_auto_launch_guide
            actionRight {
                load(WebViewService::class.java).startWebActivity2(activity, guideUrl)
            }
            actionDismiss {
                // Incremented on dismissal, not on show, so a dialog that is never dismissed does
                // not count toward the limit.
                DefaultSharedPs.autoLaunchGuideDialogCount = DefaultSharedPs.autoLaunchGuideDialogCount + 1
            }
        }
        HLogger.tag("module-push").i { "PushServiceImpl showAutoLaunchGuideDialog is showing" }
    }

    // Returns true if notifications are already enabled; otherwise opens a settings screen,
    // falling back to the next intent when one cannot be started.
    private fun startPushSettingsForResult(activity: Activity, requestCode: Int): Boolean {
        val context: Context = activity
        // Returning true here means no settings screen was opened.
        if (NotificationPermissionController.isNotificationEnabled(context)) return true

        // The settings intent, the fallback and the last fallback are tried in that order, each
        // only if starting the previous one threw. An exception from the last start is not caught
        // and reaches the caller.
        try {
            activity.startActivityForResult(NotificationPermissionController.getSettingsIntent(activity), requestCode)
        } catch (e1: Exception) {
            try {
                activity.startActivityForResult(NotificationPermissionController.getFallbackSettingsIntent(activity), requestCode)
            } catch (e2: Exception) {
                activity.startActivityForResult(NotificationPermissionController.getLastFallbackSettingsIntent(context), requestCode)
            }
        }

        // False means a settings screen was started, not that the permission was granted.
        return false
    }

    fun openPushSettings(activity: Activity): Boolean {
        // Public entry that reuses the same enabled check and intent fallbacks.
        return startPushSettingsForResult(activity, -1)
    }

    private fun trackPushRequireResult(activity: Activity, result: Boolean) {
        if (activity is ITrackHandler) {
            val event = Event.create("bind_push_require")
            // The result parameter is "accept" or "reject".
            event.addParams("result", if (result) "accept" else "reject")
            EventLogger.log(activity, event)
        }
    }

    private fun trackPushShow(activity: Activity) {
        if (activity is ITrackHandler) {
            // The show event carries no extra parameters, while the click event adds the "open" or
            // "close" result from the alert buttons.
            log("notify_push_show", activity)
        }
    }

    private fun trackPushClick(activity: Activity, result: String) {
        if (activity is ITrackHandler) {
            log("notify_push_click", activity, "result" to result)
        }
    }
}
