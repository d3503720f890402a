package com.bytedance.bdp.serviceapi.defaults.map.model

import java.io.Serializable

/** A place found by the host's map: its name, address, point and distance from the user (-1: unknown). */
class BdpPoiInfo : Serializable {
    var poiName: String? = null
    var poiAddress: String? = null
    var latLng: BdpLatLng? = null
    var distanceInMeter: Long = -1
}
