/*
 * Lists image orientations, each with a rotation in degrees, and parcels a value as its constant
 * name, which DirectionCreator reads back.
 */
package com.welsato.parent.module.homeworksubmit.crop.constants

import android.os.Parcel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class Direction(val degree: Int): android.os.Parcelable {
    VERTICAL(0),
    LEFT_HORIZONTAL(-90),
    RIGHT_HORIZONTAL(90),
    VERTICAL_INVERSE(180),
    /**
     * UNKNOWN shares degree 0 with VERTICAL, so the degree alone cannot tell them apart.
     */
    UNKNOWN(0);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 21640).isSupported) {
            return
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Direction?> = DirectionCreator()
    }
}
