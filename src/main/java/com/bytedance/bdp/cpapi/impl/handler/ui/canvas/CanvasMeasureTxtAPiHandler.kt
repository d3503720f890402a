/*
 * Measures canvas text synchronously by giving fontSize, font and text to
 * CanvasService.measureText and returning its result inside a SandboxJsonObject as the ok result.
 * This handler has no failure branch of its own.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.canvas

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.CanvasService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsMeasureTextApiHandler

import org.json.JSONException

/**
 * API：canvasMeasureText
 * 功能：测量画布文字内容
 */
class CanvasMeasureTxtAPiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsMeasureTextApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * A JSONException raised while measuring or wrapping the result is declared here and
     * propagates out of handleApi rather than being turned into an error result.
     */
    @Throws(JSONException::class)
    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val canvasService = context.getService(CanvasService::class.java)
        // The service's result is wrapped as it is; no field is checked, added or removed before
        // it is returned.
        return buildOkResult(SandboxJsonObject(canvasService.measureText(paramParser.fontSize, paramParser.font, paramParser.text)))
    }
}
