package com.bytedance.bdp.appbase.location.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.OpenLocationEntity

/** The device's location for the mini-app, and the map pages that show or choose a place. */
abstract class LocationService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** Prepares the locator before the first request. */
    abstract fun preload()

    abstract fun openLocation(param: OpenLocationEntity, callback: SimpleOperateListener)

    abstract fun chooseLocation(param: ChooseLocationEntity, callback: SimpleDataFetchListener<ChooseLocationEntity>)

    /** type: the coordinate system, "wgs84" or "gcj02". */
    abstract fun getLocation(type: String, callback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>)
}
