/*
 * Answers the getImageInfo call by asking the context's ImageService about the image at the parsed
 * src and turning the service's reply into exactly one reply to the caller. On success the width,
 * height, path and type from the service are copied into a callback parameter object and sent as
 * an ok result. On failure the numeric cause is mapped to a matching error callback, and any cause
 * not listed falls back to an unknown-error report.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetImageInfoApiHandler

class GetImageInfoApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetImageInfoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Nothing is reported from this method body itself; the caller only hears back through the
     * callback object passed to getImageInfo.
     */
    override fun handleApi(paramParser: AbsGetImageInfoApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(ImageService::class.java).apply {
            getImageInfo(paramParser.src, object : ImageService.ResultCallback<ImageInfo> {
                override fun onSucceed(result: ImageInfo) {
                    val builder = AbsGetImageInfoApiHandler.CallbackParamBuilder.create()
                            .width(result.width)
                            .height(result.height)
                            .path(result.path)
                            .type(result.type)
                    callbackOk(builder.build())
                }

                override fun onFailed(cause: Int, extraMsg: String) {
                    // The file errors echo the requested src rather than a resolved path, so the
                    // caller sees the value it sent; the internal error passes on the service's
                    // own extra message.
                    when (cause) {
                        ImageService.CAUSE_INTERNAL_ERROR -> {
                            callbackInternalError(extraMsg)
                        }
                        ImageService.CAUSE_NO_SUCH_FILE -> {
                            callbackNoSuchFile(paramParser.src)
                        }
                        ImageService.CAUSE_FILE_PERMISSION_DENIED -> {
                            callbackNoFilePermission("read", paramParser.src)
                        }
                        else -> {
                            callbackUnknownError("getImageInfo")
                        }
                    }
                }

            })
        }
    }

}
