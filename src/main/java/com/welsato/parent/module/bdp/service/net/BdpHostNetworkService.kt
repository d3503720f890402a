/*
 * Wraps a BdpNetworkServiceTTNetImpl and delegates every network call to it, adding host headers
 * to plain requests first. Both request overloads call addEnv, which asks the main process over
 * IPC for cookie and environment data and writes it into the request's headers in place. They then
 * pass that same request on and log its URL and timing. upload and createWsClient forward
 * unchanged, without addEnv. Each method first calls PatchProxy.proxy with its arguments and the
 * companion's changeQuickRedirect, and returns the proxy's result instead when it isSupported.
 */
package com.welsato.parent.module.bdp.service.net

import android.content.Context

import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.service.plug.network.ttnet.BdpNetworkServiceTTNetImpl
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponseListener
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.bdp.service.ipc.IHostDataProvider

import org.json.JSONObject

class BdpHostNetworkService : BdpNetworkService {

    /**
     * Each service instance has one delegate, and every call the proxy does not handle ends here.
     */
    private val bdpNetworkServiceTTNetImpl = BdpNetworkServiceTTNetImpl()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Adds the host cookie and environment headers obtained from the main process over IPC.
    private fun addEnv(req: BdpRequest): BdpRequest {
        // If the proxy handles the call, its result stands in for the request and no IPC takes
        // place.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(req), this, changeQuickRedirect, false, 13627
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BdpRequest
        }
        // The response is read right away, so the caller waits for this main-process round trip,
        // and the time it takes is part of the cost logged by request.
        val getCookieResponse =
            BdpManager.getInst().getService(BdpIpcService::class.java).mainBdpIPC
                .create(IHostDataProvider::class.java).getCookie()!!.execute()
        if (getCookieResponse.isSuccess) {
            HLogger.tag("module-bdp #BdpHostNetworkService").d("get Cookie Success!")
            // The IPC result is parsed as a JSON object string; for example
            // {"Cookie":"a=1","x-use-ppe":true,"x-tt-env":"e1"} adds the headers Cookie: a=1,
            // x-use-ppe: 1 and x-tt-env: e1.
            val getCookieJson = JSONObject(getCookieResponse.result)
            req.addHeader("Cookie", getCookieJson.opt("Cookie").toString())
            // Only the presence of these keys matters, and x-use-boe takes precedence: when both
            // keys are present, only x-use-boe is sent, with the value 1.
            if (getCookieJson.has("x-use-boe")) {
                req.addHeader("x-use-boe", 1.toString())
            } else if (getCookieJson.has("x-use-ppe")) {
                req.addHeader("x-use-ppe", 1.toString())
            }
            if (getCookieJson.has("x-tt-env")) {
                req.addHeader("x-tt-env", getCookieJson.opt("x-tt-env").toString())
            }
        }
        // The request object is changed in place and returned; both request overloads ignore the
        // return value and rely on the headers added to req itself.
        return req
    }

    override fun request(context: Context, req: BdpRequest): BdpResponse {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(context, req), this, changeQuickRedirect, false, 13629
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BdpResponse
        }
        // Timing starts before addEnv, so cost covers the IPC lookup as well as the delegate
        // request.
        val start = System.currentTimeMillis()
        addEnv(req)
        val response = bdpNetworkServiceTTNetImpl.request(context, req)
        val cost = System.currentTimeMillis() - start
        HLogger.tag("xyz").i(" req is ${req.url} ||| cost is $cost ||| startTime is $start" +
                "||| return time is ${System.currentTimeMillis()}")
        return response
    }

    override fun request(
        context: Context,
        req: BdpRequest,
        listener: BdpResponseListener
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, req, listener),
                this,
                changeQuickRedirect,
                false,
                13628
            ).isSupported
        ) return
        val start = System.currentTimeMillis()
        addEnv(req)
        // The logged cost covers addEnv and this call until it returns, not any later listener
        // callback.
        bdpNetworkServiceTTNetImpl.request(context, req, listener)
        HLogger.tag("xyz").i(" req is ${req.url} ||| cost is ${System.currentTimeMillis()- start} ||| " +
                "startTime is $start||| return time is ${System.currentTimeMillis()}")
    }

    override fun upload(req: BdpRequest?, callback: BdpNetworkService.UploadCallBack?) {
        if (PatchProxy.proxy(
                arrayOf(req, callback),
                this,
                changeQuickRedirect,
                false,
                13631
            ).isSupported
        ) return
        // Uploads skip addEnv, so no host cookie or environment headers are added here.
        bdpNetworkServiceTTNetImpl.upload(req, callback)
    }

    override fun createWsClient(listener: BdpWsClient.OnStateChangeListener): BdpWsClient {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(listener), this, changeQuickRedirect, false, 13630
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as BdpWsClient
        }
        return bdpNetworkServiceTTNetImpl.createWsClient(listener)
    }
}
