/*
 * Subscribes the mini-program to a named host event through HostMethodCtxService. A refused
 * request or an exception is not reported as this API's result. Instead, a new API invocation
 * named after the event is dispatched on the runtime, with an errMsg in its params. When the
 * request is allowed, a callback for the event is taken from the service or created, and then
 * registered. Later host events reach the mini-program by the same route: each is dispatched as an
 * invocation named after the event, carrying the host's params.
 */
package com.bytedance.bdp.cpapi.impl.handler.host.method

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.appbase.service.protocol.host.method.IHostEventCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAddHostEventListenerApiHandler

import org.json.JSONObject

class AddHostEventListenerApiHandler(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsAddHostEventListenerApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
            paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo
    ) {
        try {
            val methodCtxService = context.getService(HostMethodCtxService::class.java)
            // The permission check runs before the emptiness check. An empty name that the service
            // refuses is therefore reported as "unauthorized event", not "empty event".
            if (!methodCtxService.canMonitorHostEvent(paramParser.eventName)) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(
                    ApiInvokeInfo.Builder.create(
                        currentApiRuntime,
                        paramParser.eventName,
                        BdpCpApiInvokeParam(SandboxJsonObject().apply {
                            put(
                                "errMsg",
                                "unauthorized event"
                            )
                        })
                    ).build()
                )
                return
            }

            if (paramParser.eventName.isEmpty()) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(
                    ApiInvokeInfo.Builder.create(
                        currentApiRuntime,
                        paramParser.eventName,
                        BdpCpApiInvokeParam(SandboxJsonObject().apply {
                            put(
                                "errMsg",
                                "empty event"
                            )
                        })
                    ).build()
                )
                return
            }

            // A callback the service already holds for this event is reused. Only when the service
            // returns null is a new one built, which forwards the host's params to the runtime
            // under the event name.
            val hostEventCallback: IHostEventCallback =
                methodCtxService.getHostEventCallback(paramParser.eventName)
                    ?: object : IHostEventCallback(paramParser.eventName) {
                        override fun onEventCallback(params: JSONObject?) {
                            apiInvokeInfo.apiRuntime.handleApiInvoke(
                                ApiInvokeInfo.Builder.create(
                                    currentApiRuntime,
                                    paramParser.eventName, BdpCpApiInvokeParam(SandboxJsonObject(params))
                                ).build()
                            )
                        }
                    }


            methodCtxService.addHostEventListener(hostEventCallback)
        } catch (e: Exception) {
            // Any exception from the steps above, such as from the service lookup or from
            // registration, becomes an event invocation that carries the exception's text as
            // errMsg.
            apiInvokeInfo.apiRuntime.handleApiInvoke(
                ApiInvokeInfo.Builder.create(
                    currentApiRuntime,
                    paramParser.eventName,
                    BdpCpApiInvokeParam(SandboxJsonObject().apply {
                        put(
                            "errMsg",
                            e.toString()
                        )
                    })
                ).build()
            )
        }
    }
}
