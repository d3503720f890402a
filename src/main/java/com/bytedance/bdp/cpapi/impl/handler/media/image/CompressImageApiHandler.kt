/*
 * Compresses an image for the caller by passing the source path and quality straight to the image
 * service and forwarding its asynchronous result through the handler's callbacks. On success the
 * service's path is returned as tempFilePath, and failures are translated by cause.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCompressImageApiHandler

class CompressImageApiHandler(
    sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) :
        AbsCompressImageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val imageService = context.getService(ImageService::class.java)
        imageService.compressImage(paramParser.src, paramParser.quality, object : ImageService.ResultCallback<String> {
            // Decode failure, a missing file and file permission denial each get their own
            // callback, the last reported as a read error with the service's message. Every other
            // cause becomes an unknown error.
            override fun onFailed(cause: Int, extraMsg: String) {
                if (cause == ImageService.CAUSE_DECODE_FAILED) {
                    callbackDecodeFailed()
                } else if (cause == ImageService.CAUSE_NO_SUCH_FILE) {
                    callbackNoSuchFile(extraMsg)
                } else if (cause == ImageService.CAUSE_FILE_PERMISSION_DENIED) {
                    callbackNoFilePermission("read", extraMsg)
                } else {
                    callbackUnknownError("compressImage")
                }
            }

            override fun onSucceed(result: String) {
                callbackOk(CallbackParamBuilder.create().tempFilePath(result).build())
            }

        })
    }
}
