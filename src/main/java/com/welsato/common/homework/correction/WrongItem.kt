/*
 * Carries a list of corner Points plus a width and height, and implements Parcelable so it can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes the list, then width, then
 * height, and the Parcel constructor reads them back in that order, so changing one side requires
 * changing the other.
 */
package com.welsato.common.homework.correction

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_homework.proto.Model_Homework.Point

data class WrongItem(
    var points: MutableList<Point>,
    var width: Double,
    var height: Double
) : Parcelable {

    /**
     * Point's class loader is passed so readList can rebuild the list elements.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Point>().apply { parcel.readList(this, Point::class.java.classLoader) },
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val patch = PatchProxy.proxy(
            arrayOf(parcel, flags),
            this,
            changeQuickRedirect,
            false,
            1362
        )
        // When the patch is supported nothing is written here, so the reader must match whatever
        // the patch wrote.
        if (patch.isSupported) {
            return
        }
        parcel.writeList(points)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<WrongItem> {
            // Android calls this through the CREATOR field to rebuild a WrongItem from a Parcel.
            override fun createFromParcel(parcel: Parcel): WrongItem {
                val patch = PatchProxy.proxy(
                    arrayOf(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    1356
                )
                if (patch.isSupported) {
                    return patch.result as WrongItem
                }
                return WrongItem(parcel)
            }

            override fun newArray(size: Int): Array<WrongItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
