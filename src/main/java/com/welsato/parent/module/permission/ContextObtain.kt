/*
 * Resolves an application Context from a support fragment, a platform fragment, an activity, a
 * plain context or no argument at all. Each overload first defers to the patch proxy and then
 * returns the argument's application context. The fragment overloads fall back to
 * PermissionUtils.getContext() when the fragment has no context or activity, and the no-argument
 * form always uses that fallback.
 */
package com.welsato.parent.module.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object ContextObtain {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun obtain(): Context? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23350)
        if (proxyResult.isSupported) {
            return proxyResult.result as Context
        }
        return PermissionUtils.getContext()
    }

    fun obtain(fragment: Fragment): Context? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(fragment), this, changeQuickRedirect, false, 23351)
        if (proxyResult.isSupported) {
            return proxyResult.result as Context
        }
        val context: Context? = fragment.context
        // A detached fragment has no context, so the shared PermissionUtils context is used
        // instead.
        return context?.applicationContext ?: PermissionUtils.getContext()
    }

    fun obtain(fragment: android.app.Fragment): Context? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(fragment), this, changeQuickRedirect, false, 23352)
        if (proxyResult.isSupported) {
            return proxyResult.result as Context
        }
        val activity: Activity? = fragment.activity
        // Goes through the host activity, which is null before attach or after detach, hence the
        // same fallback.
        return activity?.applicationContext ?: PermissionUtils.getContext()
    }

    fun obtain(activity: Activity): Context? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 23354)
        if (proxyResult.isSupported) {
            return proxyResult.result as Context
        }
        val applicationContext: Context = activity.applicationContext
        return applicationContext
    }

    fun obtain(context: Context): Context? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 23353)
        if (proxyResult.isSupported) {
            return proxyResult.result as Context
        }
        val applicationContext: Context = context.applicationContext
        return applicationContext
    }
}
