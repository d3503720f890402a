/*
 * Implements the router interface for opening host pages; only openSchema does real work, turning
 * a schema string into an IDeepLinkService.jump call. The two openChooseAddress overloads,
 * openScanCode and jumpToWebView do nothing after the proxy check. The other Boolean methods
 * return false, as does supportCustomerService. Every method except supportCustomerService first
 * calls PatchProxy.proxy with its arguments and the companion's changeQuickRedirect, and when the
 * result isSupported it returns the proxy's result or returns early.
 */
package com.welsato.parent.module.bdp.service.router

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpGetAddressCallback
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpScanCodeCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService

class BdpRouterServiceImpl : BdpRouterService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Neither overload ever invokes bdpGetAddressCallback, so a caller waiting on it gets no reply
     * unless the proxy handles the call.
     */
    override fun openChooseAddress(activity: Activity, addressId: String, bdpGetAddressCallback: BdpGetAddressCallback) {
        if (PatchProxy.proxy(
                arrayOf(activity, addressId, bdpGetAddressCallback),
                this,
                changeQuickRedirect,
                false,
                13639
            ).isSupported
        ) return
    }

    override fun openChooseAddress(activity: Activity, bdpGetAddressCallback: BdpGetAddressCallback) {
        if (PatchProxy.proxy(
                arrayOf(activity, bdpGetAddressCallback),
                this,
                changeQuickRedirect,
                false,
                13644
            ).isSupported
        ) return
    }

    override fun openCustomerService(context: Context, url: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, url), this, changeQuickRedirect, false, 13641
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return false
    }

    override fun openProfile(activity: Activity, uid: String?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, uid), this, changeQuickRedirect, false, 13642
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return false
    }

    /**
     * callback is never invoked, so the caller gets no scan result from this method.
     */
    override fun openScanCode(activity: Activity, callback: BdpScanCodeCallback) {
        if (PatchProxy.proxy(
                arrayOf(activity, callback),
                this,
                changeQuickRedirect,
                false,
                13636
            ).isSupported
        ) return
    }

    override fun openSchema(activity: Activity, schema: String): Boolean {
        // A proxied result is cast with as Boolean, so the proxy has to supply a non-null Boolean
        // here or the cast throws.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, schema), this, changeQuickRedirect, false, 13640
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Any Throwable from parsing, from the !! below or from the deep-link jump is caught and
        // turned into false, so true is returned only when jump completed normally.
        try {
            val uri = Uri.parse(schema)
            // Wrapped schemas carry the real target URL encoded in a query parameter.
            if (uri.host == "eh_open_schema") {
                val decodeUrl = uri.getQueryParameter("eh_encoded_url")!!
                load(IDeepLinkService::class.java).jump(activity, decodeUrl)
            } else {
                // Any other host is passed on as the parsed Uri, using the Uri overload of jump
                // rather than the String one.
                load(IDeepLinkService::class.java).jump(activity, uri)
            }
            HLogger.tag("module-bdp").d("BdpRouterServiceImpl# openSchema Success!")
            return true
        } catch (e: Throwable) {
            HLogger.tag("module-bdp").e("BdpRouterServiceImpl# openSchema Failed! message:${e.message}")
            return false
        }
    }

    override fun openVideoView(activity: Activity, gid: String): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(activity, gid), this, changeQuickRedirect, false, 13637
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return false
    }

    override fun openWebBrowser(context: Context, url: String, forDownload: Boolean): Boolean {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false; jumpToWebView
        // encodes hideBar the same way.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, url, (if (forDownload) 1 else 0).toByte()), this, changeQuickRedirect, false, 13638
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return false
    }

    /**
     * This method is not routed through PatchProxy, so it returns false without consulting
     * changeQuickRedirect.
     */
    override fun supportCustomerService(): Boolean = false

    override fun jumpToWebView(
        context: Context,
        url: String,
        title: String,
        hideBar: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, url, title, (if (hideBar) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                13643
            ).isSupported
        ) return
    }
}
