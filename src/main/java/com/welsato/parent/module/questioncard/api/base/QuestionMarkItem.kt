/*
 * Parcelable holder for marked points and the image size they belong to. writeToParcel stores the
 * point list as one Serializable, then width, then height, and the Parcel constructor reads them
 * back in that same order, so the two must change together or values land in the wrong fields.
 */
package com.welsato.parent.module.questioncard.api.base

import android.os.Parcel
import android.os.Parcelable

import com.welsato.h.model_homework.proto.Model_Homework
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class QuestionMarkItem(
    var points: ArrayList<Model_Homework.Point>,
    var width: Double,
    var height: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QuestionMarkItem> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): QuestionMarkItem {
            // When the redirect reports the call as handled, its result is cast to
            // QuestionMarkItem and returned instead of reading the parcel.
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 11521)
            if (result.isSupported) {
                return result.result as QuestionMarkItem
            }
            return QuestionMarkItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionMarkItem?> {
            return arrayOfNulls(size)
        }
    }
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ArrayList<Model_Homework.Point>,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 11514
            ).isSupported
        ) {
            return
        }
        parcel.writeSerializable(points)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }
}
