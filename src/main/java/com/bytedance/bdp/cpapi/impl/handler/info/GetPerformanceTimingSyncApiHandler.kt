/*
 * Returns the mini program's recorded performance timings synchronously. They are taken as one
 * array from MiniProgramPerformanceService and passed unchanged into an ok result under timings.
 */
package com.bytedance.bdp.cpapi.impl.handler.info

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.performance.MiniProgramPerformanceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetPerformanceTimingSyncApiHandler

class GetPerformanceTimingSyncApiHandler(sandboxAppApiRuntime: IApiRuntime,apiInfoEntity: ApiInfoEntity) : AbsGetPerformanceTimingSyncApiHandler(sandboxAppApiRuntime,apiInfoEntity) {
    /**
     * No parameters are read, and this handler has no failure branch, so every call builds an ok
     * result.
     */
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val service = getContext().getService(MiniProgramPerformanceService::class.java)
        return buildOkResult(
            CallbackParamBuilder.create().timings(service.getPerformanceTimingArray()).build()
        )
    }

}
