/*
 * Carries the data of one QR scan and makes it Parcelable so it can pass between Android
 * components. writeToParcel writes the nine fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. getScanSource maps the appId field
 * to a ScanSource entry.
 */
package com.welsato.parent.module.babycenter.api

import android.os.Parcel
import android.os.Parcelable

/**
 * 扫码信息
 * @param scanStartTime 扫码开始时间
 */
data class ScanInfo(
    val appId: String = "",
    val scanStartTime: Long = 0L,
    val scannedSideExtra: String = "",
    val token: String = "",
    val csrfToken: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val deviceUniqueCode: String = "",
    val loginScheme: String = ""
) : Parcelable {
    /**
     * Reads must follow the order in writeToParcel exactly. Each readString()!! throws if the
     * parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    enum class ScanSource(val appId: String) {
        UNKNOWN(""),
        LAMP("1797"),
        WATCH("4907"),
        PAD("4495")
    }

    fun getScanSource(): ScanSource {
        val values = ScanSource.values()
        // Checks entries in declaration order and returns the first whose appId equals this one.
        // For example, appId "4907" yields WATCH, and an appId matching no entry falls through to
        // UNKNOWN.
        for (value in values) {
            if (value.appId == appId) {
                return value
            }
        }
        return ScanSource.UNKNOWN
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeLong(scanStartTime)
        parcel.writeString(scannedSideExtra)
        parcel.writeString(token)
        parcel.writeString(csrfToken)
        parcel.writeString(deviceId)
        parcel.writeString(deviceType)
        parcel.writeString(deviceUniqueCode)
        parcel.writeString(loginScheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild ScanInfo from
         * a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanInfo> {
            override fun createFromParcel(parcel: Parcel): ScanInfo {
                return ScanInfo(parcel)
            }

            override fun newArray(size: Int): Array<ScanInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
