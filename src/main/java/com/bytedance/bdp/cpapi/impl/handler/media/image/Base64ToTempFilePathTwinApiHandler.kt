/*
 * Converts base64 image data from the caller into a temp file path by handing it to the image
 * service and turning the service callback into a plain return value. handleApi records the
 * callback outcome in a local variable and returns it once the service call has finished, mapping
 * each failure cause to a specific error result.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsBase64ToTempFilePathApiHandler
import java.io.IOException

class Base64ToTempFilePathTwinApiHandler(
    sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) :
        AbsBase64ToTempFilePathApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    @Throws(IOException::class)
    override fun handleApi(
            paramParser: ParamParser,
            apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData? {

        // Stays null if neither callback has run by the time the service call returns, and the
        // return statement then falls back to an unknown error.
        var response: ApiCallbackData? = null

        // The service is expected to call back synchronously; the result is read right after the call
        context.getService(ImageService::class.java)
                .base64ToTempFilePath(paramParser.base64Data, object : ImageService.ResultCallback<String> {
                    // The path returned by the service is placed in the result as tempFilePath,
                    // unchanged.
                    override fun onSucceed(result: String) {
                        response = buildOkResult(
                                CallbackParamBuilder.create()
                                        .tempFilePath(result)
                                        .build()
                        )
                    }

                    // Save-file, decode and no-valid-images causes each map to their own error
                    // builder, and any other cause becomes an unknown error tagged with the API
                    // name.
                    override fun onFailed(cause: Int, extraMsg: String) {
                        when (cause) {
                            ImageService.CAUSE_SAVE_FILE_FAIL -> response = buildSaveFileFail()
                            ImageService.CAUSE_DECODE_FAILED -> response = buildDecodeFail()
                            ImageService.CAUSE_NO_VALID_IMAGES -> response = buildBase64Error()
                            else -> response = buildUnknownError("base64ToTempFilePath")
                        }
                    }

                })

        return response ?: buildUnknownError("base64ToTempFilePath")
    }

}
