package com.bytedance.bdp.appbase.location.contextservice.entity

/** A place on the map: where the chooser opens, or what the user chose; scale is the map's zoom. */
class ChooseLocationEntity @JvmOverloads constructor(
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val name: String?,
    @JvmField val address: String?,
    @JvmField val scale: Int? = null,
    @JvmField val extraInfo: String? = null
)
