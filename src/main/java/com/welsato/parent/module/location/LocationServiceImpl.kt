/*
 * Implements the location service by handing setup to LocationInitializer and each request to
 * LocationHelper; both methods first ask the shared changeQuickRedirect whether the call is
 * handled elsewhere and return early if so.
 */
package com.welsato.parent.module.location

import android.app.Application

import androidx.annotation.Keep
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext

import com.welsato.parent.module.location.api.ILocationService
import com.welsato.parent.module.location.api.ILocationCallback as LocationCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
@ClaymoreImpl
class LocationServiceImpl : ILocationService {

    override fun init() {
        // The application is fetched before the redirect check, so getApplication runs even when
        // the rest of init is skipped.
        val application: Application = NCAppContext.getApplication()
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, changeQuickRedirect, false, 9442).isSupported) {
            return
        }
        LocationInitializer.initialize(application)
    }

    override fun location(locationCallback: LocationCallback) {
        if (PatchProxy.proxy(arrayOf<Any?>(locationCallback), this, changeQuickRedirect, false, 9443).isSupported) {
            return
        }
        LocationHelper.requestLocation(locationCallback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
