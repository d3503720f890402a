/*
 * Serves the getLocation API by asking the location service for a position in the requested
 * coordinate type, then reporting either the full fix or a failure. The success and business-error
 * callbacks share the hasCalledBack flag, so whichever reaches it first answers the caller and any
 * later result or error is dropped. The flag is never reset, so a handler instance reports at most
 * once.
 */
package com.bytedance.bdp.cpapi.impl.handler.location

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetLocationApiHandler
import java.util.concurrent.atomic.AtomicBoolean

class GetLocationApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetLocationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    // Ensures only the first result or error is reported back
    @JvmField
    val hasCalledBack: AtomicBoolean = AtomicBoolean(false)
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // When the caller gives no type, the request falls back to "wgs84".
        this.context.getService(LocationService::class.java).getLocation(
                paramParser.type ?: "wgs84", object : ExtendDataFetchListenerWrapper<GetLocationEntity, GetLocationEntity.FailType>(this) {

            override fun onSuccess(data: GetLocationEntity) {
                // compareAndSet flips the flag from false to true atomically, so even if both
                // callbacks race on different threads, only one passes this check.
                if (hasCalledBack.compareAndSet(false, true)) {
                    this@GetLocationApiHandler.callbackOk(CallbackParamBuilder.create()
                            .latitude(data.latitude)
                            .longitude(data.longitude)
                            .altitude(data.altitude)
                            .accuracy(data.accuracy)
                            .verticalAccuracy(data.verticalAccuracy)
                            .horizontalAccuracy(data.horizontalAccuracy)
                            .speed(data.speed)
                            .city(data.city)
                            .build())
                }
            }

            override fun onBusinessError(failType: GetLocationEntity.FailType, operateResult: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>) {
                if (hasCalledBack.compareAndSet(false, true)) {
                    // LOCATE_FAIL is reported with the service's error message, or with an empty
                    // string if there is none. Every other fail type becomes an unknown error
                    // tagged with the name getLocation.
                    when (failType) {
                        GetLocationEntity.FailType.LOCATE_FAIL -> {
                            this@GetLocationApiHandler.callbackLocateFail(operateResult.errMsg ?: "")
                        }
                        else -> this@GetLocationApiHandler.callbackUnknownError("getLocation")
                    }
                }
            }
        })
    }

}
