/*
 * Works as a map from integer keys to string pairs, and newDepend hands this same map, wrapped in
 * a DependMapAdapter, to its caller. The wrapping is skipped when a Robust patch supplies the
 * result.
 */
package com.welsato.parent.module.push.depend

import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.pushmanager.d

class DependFactory : HashMap<Int, Pair<String, String>>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun newDepend(): d {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12631)
        if (proxyResult.isSupported) {
            return proxyResult.result as d
        }
        return DependMapAdapter(this)
    }
}
