/*
 * Fallback ILocationService whose location() never supplies coordinates and reports failure
 * through the callback instead.
 */
package com.welsato.parent.module.location.api

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ClaymoreNoop
class LocationServiceNoop : ILocationService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun location(locationCallback: ILocationCallback) {
        // Unless a Robust patch takes over this method, onFail runs before location() returns, so
        // callers must handle a failure that arrives synchronously.
        if (PatchProxy.proxy(arrayOf(locationCallback), this, changeQuickRedirect, false, 19861).isSupported) {
            return
        }
        locationCallback.onFail()
    }

}
