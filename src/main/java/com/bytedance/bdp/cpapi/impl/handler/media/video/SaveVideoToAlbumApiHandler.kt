/*
 * Saves the video at the request's file path to the photo album through the video service and
 * turns the service's result into the API's answer. The reply is sent only when the service
 * invokes the anonymous callback's onSucceed or onFailed, not when handleApi returns.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.video

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.VideoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSaveVideoToPhotosAlbumApiHandler

class SaveVideoToAlbumApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSaveVideoToPhotosAlbumApiHandler(sandboxAppApiRuntime, apiInfoEntity){
    val TAG = "SaveVideoToAlbumApiHandler"

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val videoService = context.getService(VideoService::class.java)
        videoService.saveVideoToAlbum(paramParser.filePath, object : VideoService.ResultLessCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // The cause code picks the error: a missing file or denied read names the path, an
                // unsupported format names none, and any other code becomes an unknown error
                // tagged saveVideoToAlbum.
                when (cause) {
                    VideoService.CAUSE_NO_SUCH_FILE -> callbackNoSuchFile(paramParser.filePath)
                    VideoService.CAUSE_FILE_PERMISSION_DENIED -> callbackNoFilePermission("read", paramParser.filePath)
                    VideoService.CAUSE_FORMAT_NOT_SUPPORT -> callbackFormatNotSupport()
                    else -> callbackUnknownError("saveVideoToAlbum")
                }
            }

        })
    }
}
