/*
 * Implements the home service contract by delegating. The navigation calls start HomeActivity with
 * a tab name, and the startup queries forward to StartUpManager's singleton state. Every method
 * except getHomeActivityClz first asks PatchProxy whether to handle the call, and returns early,
 * with the proxy's result where a value is due, when it reports support.
 */
package com.welsato.parent.module.home.serviceimpl

import android.app.Activity
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.home.home.HomeActivity
import com.welsato.parent.module.home.startup.StartUpManager

@ClaymoreImpl
class HomeServiceImpl : IHomeService {

    override fun toMainActivityHome(activity: Activity, shouldAnim: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, (if (shouldAnim) 1 else 0).toByte()), this, changeQuickRedirect, false, 18921).isSupported) {
            return
        }
        // An empty tab name is passed, which leaves the choice of tab to HomeActivity.
        HomeActivity.start(activity, "")
        if (shouldAnim) {
            // overridePendingTransition applies to the activity switch just begun, so it must
            // follow the start call.
            activity.overridePendingTransition(R.anim.core_screen_zoom_in, R.anim.core_screen_zoom_out)
        }
    }

    override fun toMainActivity(activity: Activity, tab: String, shouldAnim: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, tab, (if (shouldAnim) 1 else 0).toByte()), this, changeQuickRedirect, false, 18920).isSupported) {
            return
        }
        HomeActivity.start(activity, tab)
        if (shouldAnim) {
            activity.overridePendingTransition(R.anim.core_screen_zoom_in, R.anim.core_screen_zoom_out)
        }
    }

    override fun isExistMainActivity(context: Context): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18925)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // True only while ActivityManager still tracks a HomeActivity instance.
        return ActivityManager.getInstance().containActivity(HomeActivity::class.java)
    }

    override fun loadStartUpInterface() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 18924).isSupported) {
            return
        }
        // Repeated calls send no second request, because StartUpManager ignores them while one is
        // in flight or after one has succeeded.
        StartUpManager.requestStartup()
    }

    override fun setRecommendAlgorithmsListener(listener: (List<Int>?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 18923).isSupported) {
            return
        }
        StartUpManager.setRecommendAlgorithmsListener(listener)
    }

    override fun getStartUpData(): Any? {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 18922)
        if (proxy.isSupported) {
            return proxy.result as Any?
        }
        // Null until a startup response arrives, and also after a failed request, since a
        // BehaviorSubject terminated by an error holds no value.
        return StartUpManager.getStartupSubject().value?.response
    }

    override fun getHomeActivityClz(): Class<out Activity?> = HomeActivity::class.java


    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
