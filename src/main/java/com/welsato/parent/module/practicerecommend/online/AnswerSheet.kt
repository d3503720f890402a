/*
 * Holds one question's answer state and carries it through a Parcel. writeToParcel writes the id
 * as a long and each flag as one byte (1 or 0). The Parcel constructor reads them back in that
 * same order and treats any non-zero byte as true, so the two must change together.
 * CREATOR.createFromParcel builds instances through that constructor unless PatchProxy reports the
 * call handled, in which case it returns PatchProxy's result instead.
 */
package com.welsato.parent.module.practicerecommend.online

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class AnswerSheet(var practiceItemId: Long = 0, var isCompleteAnswer: Boolean = false, var correctResult: Boolean = false) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 24027).isSupported) {
            return
        }
        parcel.writeLong(practiceItemId)
        parcel.writeByte(if (isCompleteAnswer) 1 else 0)
        parcel.writeByte(if (correctResult) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerSheet> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): AnswerSheet {
            return PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 24023).let {
                if (it.isSupported) it.result as AnswerSheet else AnswerSheet(parcel)
            }
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AnswerSheet?> {
            return arrayOfNulls(size)
        }
    }

}
