/*
 * Carries a question mark's point list together with a width and height, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must use the same order: points as a Serializable, then
 * width, then height. equals, hashCode and toString are written out by hand. Each of them, and
 * writeToParcel and createFromParcel, first asks PatchProxy and returns early, with the proxy's
 * result where there is one, when the call is reported as supported.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_homework.proto.Model_Homework

data class QuestionMarkItem(
    var points: ArrayList<Model_Homework.Point>,
    var width: Double,
    var height: Double
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The unchecked cast assumes the
     * serialized object is an ArrayList of Point.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ArrayList<Model_Homework.Point>,
        parcel.readDouble(),
        parcel.readDouble(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                20965
            ).isSupported
        ) {
            return
        }
        // The list goes through Java serialization, so every Point in it must be Serializable or
        // writing fails.
        parcel.writeSerializable(points)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<QuestionMarkItem> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        
        override fun createFromParcel(parcel: Parcel): QuestionMarkItem {
            val proxyResult: PatchProxyResult? = PatchProxy.proxy(
                arrayOf<Any?>(parcel),
                this,
                changeQuickRedirect,
                false,
                20960
            )
            // A handled proxy call supplies the item itself, and the parcel is not read.
            if (proxyResult?.isSupported == true) {return proxyResult.result as QuestionMarkItem}
            return QuestionMarkItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionMarkItem?> {
            // Slots start null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
    override fun equals(other: Any?): Boolean {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 20962)
        if (proxyResult?.isSupported == true) {return proxyResult.result as Boolean}
        if (this === other) return true
        if (other !is QuestionMarkItem) return false
        // Doubles are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ. This
        // matches hashCode, which uses Double.hashCode.
        return points == other.points && width.compareTo(other.width) == 0 && height.compareTo(other.height) == 0
    }

    override fun hashCode(): Int {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20961)
        if (proxyResult?.isSupported == true) {return proxyResult.result as Int}
        // Combines the three fields with the usual multiply-by-31 step, over the same fields
        // equals compares.
        var result = points.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20964)
        if (proxyResult?.isSupported == true) {return proxyResult.result as kotlin.String}
        return "QuestionMarkItem(points=$points, width=$width, height=$height)"
    }

}
