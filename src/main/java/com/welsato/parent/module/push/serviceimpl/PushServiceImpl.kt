/*
 * Implements IPushService by forwarding the permission check to NotificationPermissionChecker and
 * the request and settings calls to one shared NotificationPermissionController. Each method, and
 * the controller accessor, first passes its arguments to PatchProxy.proxy with
 * changeQuickRedirect. When the result is supported, its value is returned instead and the normal
 * path is skipped. The controller is created on first use by a lazy delegate, so the request and
 * settings calls reuse the same instance.
 */
package com.welsato.parent.module.push.serviceimpl

import android.app.Activity
import android.content.Context

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.push.permission.NotificationPermissionChecker
import com.welsato.parent.module.push.permission.NotificationPermissionController
import com.welsato.parent.module.push.api.IPushService

@ClaymoreImpl
class PushServiceImpl : IPushService {
    /**
     * Kotlin's default lazy is synchronized, so this block runs at most once even if first
     * accesses happen concurrently, and a supported proxy result here becomes the cached
     * controller.
     */
    private val controllerDelegate = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24826)
        if (result.isSupported) {
            result.result as NotificationPermissionController
        } else {
            NotificationPermissionController()
        }
    }

    // Lazily created controller, overridable through the hotfix redirect
    private val controller: NotificationPermissionController
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24829)
            return if (result.isSupported) {
                result.result as NotificationPermissionController
            } else {
                controllerDelegate.value
            }
        }

    override fun isNotificationPermissionAcquired(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 24827)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return NotificationPermissionChecker.isAcquired(context)
    }

    override fun acquireNotificationAuth(activity: Activity): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 24828)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return controller.tryShowPushAlert(activity)
    }

    override fun showPushAuthoritySettingFlutter(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 24830).isSupported) {
            return
        }
        controller.openPushSettings(activity)
    }

    companion object {
        /**
         * JvmField exposes changeQuickRedirect as a plain static field on PushServiceImpl instead
         * of through companion accessors.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
