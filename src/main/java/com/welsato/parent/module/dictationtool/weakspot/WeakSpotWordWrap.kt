/*
 * Carries one weak-spot word, with its text and dictation ids, across Android Parcel boundaries by
 * writing and reading six fields in one fixed order. writeToParcel and the Parcel constructor must
 * stay in step, and CREATOR rebuilds instances through that constructor.
 */
package com.welsato.parent.module.dictationtool.weakspot

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis

data class WeakSpotWordWrap(
        var textId: Long,
        var textName: String,
        var dictationId: Long, // 听写task id
        var word: PB_Ehp_Academic_analysis.Word,
        var isAddWordbook: Boolean = false,
        var position: Int = 0
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: long, string, long, serializable word, flag
     * int, position int.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readLong(),
            source.readSerializable() as PB_Ehp_Academic_analysis.Word,
            1 == source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 16885).isSupported) {
            return
        }
        with(dest) {
            writeLong(textId)
            writeString(textName)
            writeLong(dictationId)
            // The word object is written with Java serialization, so reading it back needs the
            // cast in the Parcel constructor.
            writeSerializable(word)
            writeInt((if (isAddWordbook) 1 else 0))
            writeInt(position)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<WeakSpotWordWrap> = object : Parcelable.Creator<WeakSpotWordWrap> {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): WeakSpotWordWrap {
                // A supported PatchProxy result is returned as the instance instead of reading the
                // parcel.
                val redirect = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 16878)
                if (redirect.isSupported) {
                    return redirect.result as WeakSpotWordWrap
                }
                return WeakSpotWordWrap(source)
            }
            override fun newArray(size: Int): Array<WeakSpotWordWrap?> = arrayOfNulls(size)
        }
    }
}
