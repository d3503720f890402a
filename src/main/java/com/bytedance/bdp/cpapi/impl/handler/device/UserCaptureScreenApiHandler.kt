/*
 * Forwards screenshot events to the mini program while it is in the foreground. On each call it
 * takes the capture-screen manager from the device service. A call named onUserCaptureScreen
 * registers a listener, and any other name unregisters it. Either way the call is answered at once
 * with callbackOk. For each screenshot, the listener asks the fore/background service for the app
 * state and starts a separate userCaptureScreenObserved invocation through the runtime.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.appbase.service.protocol.device.manager.ICaptureScreenManager
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService

class UserCaptureScreenApiHandler(sandboxAppApiRuntime: IApiRuntime,
                                  apiInfoEntity: ApiInfoEntity) :
    AbsAsyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    val TAG = "UserCaptureScreenApiHandler"

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(DeviceServiceCn::class.java)
            .captureScreenManager
            .apply {
                // The API name alone picks the branch, so the handler both subscribes and
                // unsubscribes depending on how it is invoked.
                if (TextUtils.equals(apiName, "onUserCaptureScreen")) {
                    registerCpApiCaptureScreenListener(object : ICaptureScreenManager.CaptureScreenListener {
                        override fun onCaptureScreen(data: String, dateTaken: Long) {
                            apiInvokeInfo.jsonParams
                            val isBackground = getContext().getService(ForeBackgroundService::class.java)
                                .isBackground
                            // Screenshots taken while the app is in the background are not reported
                            if (isBackground) {
                                BdpLogger.d(TAG, "onUserCaptureScreen: isBackground = $isBackground")
                                return
                            }
                            // Builds a new invocation on the current runtime with empty params, so
                            // the screenshot data and dateTaken are not passed on.
                            apiInvokeInfo.apiRuntime.handleApiInvoke(
                                ApiInvokeInfo.Builder.create(currentApiRuntime, "userCaptureScreenObserved", BdpCpApiInvokeParam.EMPTY)
                                    .build()
                            )
                        }

                    })
                } else {
                    unregisterCpApiCaptureScreenListener()
                }
                // Runs right after the listener is registered or removed, not when a screenshot
                // arrives.
                callbackOk()
            }

    }

}
