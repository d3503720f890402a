/*
 * Subscribes the calling app to download and install status updates for an app ad, and relays each
 * update back into the API runtime as an onDxppAdStatusChange invocation. handleApi checks feature
 * support and parameter shape, parses the parameters into an AdSiteDxppModel, and hands two
 * objects to the ad-site service. One is a listener for status events and the other is a callback
 * for the outcome of the subscription itself. The outcome is answered through callbackOk or an
 * error callback, while status events go through one of the two onDownloadStatusChange overloads
 * each time the listener fires.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.builder.OnDxppAdStatusChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsSubscribeAppAdApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel

class SubscribeAppAdApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsSubscribeAppAdApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val adSiteService = context.getService(AdSiteService::class.java)
        if (adSiteService.isSupportDxppManager()) {
            val params = apiInvokeInfo.jsonParams.toJson()
            // This is the same check as in the open-links handler: null means the parameters pass,
            // and otherwise the reply names the missing or wrongly typed field and stops here.
            AdSiteDxppModel.checkParams(params)?.let { paramCheckModel ->
                if (paramCheckModel.required) {
                    callbackData(buildParamsIsRequired(apiName, paramCheckModel.name))
                } else {
                    callbackData(
                            buildParamTypeInvalid(apiName, paramCheckModel.name, paramCheckModel.type.simpleName)
                    )
                }
                return
            }
            val adSiteDxppModel = AdSiteDxppModel.fromJson(params)
            // Status events and the subscription outcome arrive on separate objects, so status
            // changes are delivered independently of the callbackOk or error that answers this
            // call.
            adSiteService.subscribeAppAd(
                    adSiteDxppModel,
                    object : AdSiteDxppListener {
                        // Each listener method maps to one fixed status string. Only the active
                        // and paused states carry byte counts, which go through the four-argument
                        // overload.
                        override fun onIdle() {
                            onDownloadStatusChange(apiInvokeInfo, "idle")
                        }

                        override fun onDownloadStart() {
                            onDownloadStatusChange(apiInvokeInfo, "download_start")
                        }

                        override fun onDownloading(totalBytes: Long, currentBytes: Long) {
                            onDownloadStatusChange(
                                    apiInvokeInfo, "download_active",
                                    totalBytes, currentBytes
                            )
                        }

                        override fun onDownloadPaused(totalBytes: Long, currentBytes: Long) {
                            onDownloadStatusChange(
                                    apiInvokeInfo, "download_paused",
                                    totalBytes, currentBytes
                            )
                        }

                        override fun onDownloadFinished() {
                            onDownloadStatusChange(apiInvokeInfo, "download_finished")
                        }

                        override fun onDownloadFailure() {
                            onDownloadStatusChange(apiInvokeInfo, "download_failed")
                        }

                        override fun onInstalled() {
                            onDownloadStatusChange(apiInvokeInfo, "installed")
                        }
                    },
                    object : AdSiteCallback<Any> {
                        override fun onSuccess(result: Any?) {
                            callbackOk()
                        }

                        // Codes -1 and -2 have fixed meanings here: -1 is reported as feature not
                        // supported, and -2 as an internal error with the text "ipc failure". The
                        // message argument is not used in any branch.
                        override fun onFailure(code: Int, message: String?, t: Throwable?) {
                            when (code) {
                                -1 -> {
                                    callbackFeatureNotSupport()
                                }
                                -2 -> {
                                    callbackInternalError("ipc failure")
                                }
                                else -> {
                                    // For any other code, a given throwable is reported as a
                                    // native exception. If no throwable was given, an unknown
                                    // error tagged "subscribeAppAd" is sent instead.
                                    t?.also {
                                        callbackNativeException(it)
                                    } ?: callbackUnknownError("subscribeAppAd")
                                }
                            }
                        }
                    })
        } else {
            callbackFeatureNotSupport()
        }
    }

    /**
     * Builds a new onDxppAdStatusChange invocation with currentApiRuntime as its runtime and
     * dispatches it through the original call's runtime. The original call's JSON parameters are
     * echoed as appad, so each event carries the ad it belongs to. The message is always
     * "success", even for the download_failed status.
     */
    fun onDownloadStatusChange(apiInvokeInfo: ApiInvokeInfo, status: String) {
        apiInvokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(
                currentApiRuntime,
                "onDxppAdStatusChange",
                OnDxppAdStatusChangeApiInvokeParamBuilder.create()
                    .appad(apiInvokeInfo.jsonParams.toJson())
                    .status(status)
                    .message("success")
                    .build()
            ).build()
        )
    }

    /**
     * Works like the two-argument overload but also sets total_bytes and current_bytes exactly as
     * the listener passed them, with no conversion. For example, a paused download of 10485760
     * bytes with 4194304 received sends those two numbers unchanged.
     */
    fun onDownloadStatusChange(
        apiInvokeInfo: ApiInvokeInfo,
        status: String,
        totalBytes: Long,
        currentBytes: Long
    ) {
        apiInvokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(
                currentApiRuntime,
                "onDxppAdStatusChange",
                OnDxppAdStatusChangeApiInvokeParamBuilder.create()
                    .appad(apiInvokeInfo.jsonParams.toJson())
                    .status(status)
                    .total_bytes(totalBytes)
                    .current_bytes(currentBytes)
                    .message("success")
                    .build()
            ).build()
        )
    }
}
