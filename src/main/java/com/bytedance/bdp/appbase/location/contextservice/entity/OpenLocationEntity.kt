package com.bytedance.bdp.appbase.location.contextservice.entity

/** A place to show on the map, with its name, address, zoom and the API's JSON parameters. */
class OpenLocationEntity(
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val scale: Int,
    @JvmField val extraInfo: String
)
