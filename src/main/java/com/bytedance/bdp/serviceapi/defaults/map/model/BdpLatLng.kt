package com.bytedance.bdp.serviceapi.defaults.map.model

import java.io.Serializable

/** A point on the host's map. */
data class BdpLatLng(val latitude: Double, val longitude: Double) : Serializable
