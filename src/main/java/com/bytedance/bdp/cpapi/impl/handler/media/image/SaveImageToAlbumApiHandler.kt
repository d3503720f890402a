/*
 * Asks the context's ImageService to save the file at the parsed filePath to the photo album and
 * passes its reply back as one callback. Success maps to an ok result. Each known failure cause
 * gets a matching error that names the file where relevant; any other cause becomes an unknown
 * error tagged with the API name.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSaveImageToPhotosAlbumApiHandler

class SaveImageToAlbumApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSaveImageToPhotosAlbumApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsSaveImageToPhotosAlbumApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(ImageService::class.java).apply {
            // The service decides whether the file exists, can be read and has a supported format;
            // this handler only translates its verdict.
            saveImageToAlbum(paramParser.filePath, object : ImageService.ResultLessCallback {
                override fun onSucceed() {
                    callbackOk()
                }

                override fun onFailed(cause: Int, extraMsg: String) {
                    when (cause) {
                        ImageService.CAUSE_NO_SUCH_FILE -> {
                            callbackNoSuchFile(paramParser.filePath)
                        }
                        ImageService.CAUSE_FILE_PERMISSION_DENIED -> {
                            // The permission error is reported as a read failure on the source
                            // file, not as a write failure on the album.
                            callbackNoFilePermission("read", paramParser.filePath)
                        }
                        ImageService.CAUSE_FORMAT_NOT_SUPPORT -> {
                            callbackFormatNotSupport()
                        }
                        else -> {
                            // Internal errors are not singled out here, so CAUSE_INTERNAL_ERROR
                            // also ends up in this unknown-error branch.
                            callbackUnknownError("saveImageToAlbum")
                        }
                    }
                }

            })
        }
    }

}
