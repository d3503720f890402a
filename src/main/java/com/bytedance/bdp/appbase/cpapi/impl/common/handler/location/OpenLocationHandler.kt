/*
 * Checks the requested coordinates, then asks LocationService to open a location view.
 * Out-of-range values end the call with a specific error and never reach the service; success is
 * reported only when the service signals it through the listener.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.location

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.OpenLocationEntity
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsOpenLocationApiHandler

class OpenLocationHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOpenLocationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Latitude is checked before longitude, so a call with both out of range reports only the
        // latitude error.
        if (!isValidateLat(paramParser.latitude)) {
            callbackInvalidLatitude()
            return
        }
        if (!isValidateLng(paramParser.longitude)) {
            callbackInvalidLongitude()
            return
        }
        val locationService = context.getService(LocationService::class.java)

        locationService.openLocation(
            OpenLocationEntity(
                paramParser.name ?: "",
                paramParser.address ?: "",
                paramParser.latitude,
                paramParser.longitude,
                paramParser.scale,
                apiInvokeInfo.jsonParams.toJson().toString()
            ),
            object : SimpleOperateListenerWrapper(this) {
                override fun onSuccess() {
                    callbackOk()
                }
            }
        )
    }

    /**
     * Both bounds are inclusive: 90.0 passes and 90.1 fails. NaN fails both checks.
     */
    private fun isValidateLat(latitude: Double) = latitude in -90.0..90.0
    private fun isValidateLng(longitude: Double) = longitude in -180.0..180.0
}
