/*
 * Implements ILuckyCatService so that every method does nothing. Each method only asks PatchProxy
 * about the call and then returns, so calls through this implementation have no visible effect.
 */
package com.welsato.parent.module.deeplink.api

import android.app.Activity
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LuckyCatServiceNoop : ILuckyCatService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun openLuckCatProjectMode(activity: Activity) {
        // The method ends here whether or not PatchProxy reports the call as handled.
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 9818).isSupported) return
    }

    override fun openSchema(context: Context, schema: String) {
        if (PatchProxy.proxy(arrayOf(context, schema), this, changeQuickRedirect, false, 9819).isSupported) return
    }

    override fun showRedPackage(activity: Activity, name: String, avatarUrl: String) {
        if (PatchProxy.proxy(arrayOf(activity, name, avatarUrl), this, changeQuickRedirect, false, 9820).isSupported) return
    }

    override fun startRedPacketActivity(activity: Activity, url: String) {
        if (PatchProxy.proxy(arrayOf(activity, url), this, changeQuickRedirect, false, 9821).isSupported) return
    }
}
