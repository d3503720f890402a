/*
 * Holds one location fix's coordinates, speed, altitude, accuracy values and city, plus a nested
 * enum of failure kinds.
 */
package com.bytedance.bdp.appbase.location.contextservice.entity

/**
 * 业务需要的信息Entity
 *
 * */
class GetLocationEntity (
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val speed: Double,
    @JvmField val accuracy: Double,
    @JvmField val altitude: Double,
    @JvmField val verticalAccuracy: Double,
    @JvmField val horizontalAccuracy: Double,
    @JvmField val city: String
) {
    /**
     * Failure categories kept beside the entity; the class itself never refers to them.
     */
    enum class FailType {
        LOCATE_FAIL,
        INVALID_LAT_LNG
    }
}
