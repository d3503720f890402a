/*
 * Serves the chooseLocation API by passing the caller's latitude and longitude to the location
 * service and, on success, answering with the picked place's name, address and coordinates.
 */
package com.bytedance.bdp.cpapi.impl.handler.location

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsChooseLocationApiHandler

class ChooseLocationApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsChooseLocationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The request carries only the caller's starting coordinates and the fixed value 12, and
        // its other fields stay null. Only onSuccess is overridden here, so failure reporting is
        // left to the listener wrapper.
        this.context.getService(LocationService::class.java).chooseLocation(ChooseLocationEntity(paramParser.latitude, paramParser.longitude, null, null, 12, null), object : SimpleDataFetchListenerWrapper<ChooseLocationEntity>(this) {

            override fun onSuccess(data: ChooseLocationEntity) {
                // A missing name or address becomes an empty string, but latitude and longitude
                // must be non-null, because !! throws otherwise.
                this@ChooseLocationApiHandler.callbackOk(CallbackParamBuilder.create().name(data.name ?: "").address(data.address ?: "").latitude(data.latitude!!).longitude(data.longitude!!).build())
            }
        })
    }
}
