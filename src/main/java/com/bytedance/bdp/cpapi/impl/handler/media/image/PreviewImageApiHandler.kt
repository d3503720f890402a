/*
 * Opens an image preview for the mini-program: non-empty urls are filtered out of the parsed array
 * and passed, with the raw call parameters and the current image, to the context's ImageService.
 * If no url survives filtering, the call fails before the service is reached. The service's reply
 * is then turned into a single ok or error callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsPreviewImageApiHandler

class PreviewImageApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsPreviewImageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsPreviewImageApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Keeps the order of the input array but drops empty entries, so ["a", "", "b"] becomes
        // [a, b].
        val urls: MutableList<String> = arrayListOf()
        for (i in 0 until paramParser.urls.length()) {
            val url = paramParser.urls.optString(i)
            if (!TextUtils.isEmpty(url)) {
                urls.add(url)
            }
        }
        // All-empty input is rejected here with the same error the service uses for its own
        // no-valid-images cause.
        if (urls.isEmpty()) {
            callbackNoValidImages()
        } else {
            context.getService(ImageService::class.java).apply {
                // The full original JSON parameters go along as a string next to the filtered
                // list, so the service sees both the raw request and the cleaned urls.
                previewImage(apiInvokeInfo.jsonParams.toString(), urls, null, paramParser.current, object : ImageService.ResultLessCallback {
                    override fun onSucceed() {
                        callbackOk()
                    }

                    override fun onFailed(cause: Int, extraMsg: String) {
                        // Causes other than the two listed, including file errors, are reported as
                        // an unknown previewImage error.
                        when (cause) {
                            ImageService.CAUSE_INTERNAL_ERROR -> {
                                callbackInternalError(extraMsg)
                            }
                            ImageService.CAUSE_NO_VALID_IMAGES -> {
                                callbackNoValidImages()
                            }
                            else -> {
                                callbackUnknownError("previewImage")
                            }
                        }
                    }

                })
            }
        }
    }

}
