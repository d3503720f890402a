/*
 * Carries one selectable file entry (uri, title, size, type code, MIME type and two selection
 * flags) and makes it Parcelable so it can travel through a Parcel. writeToParcel writes the
 * fields in a fixed order, and ParcelCreator.readFromParcel reads them back in that same order, so
 * the two must change together. Both booleans cross the parcel as ints.
 */
package com.welsato.parent.module.im.fileselector.filemodel

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * As a data class, equals and hashCode cover all seven properties, including the mutable isSelect
 * and isSelectEnable, so toggling selection changes equality.
 */
data class FileModel(
    val uri: String = "",

    val title: String = "",

    val size: Long = 0L,

    val fileType: Int = 0,

    val mimeType: String = "",

    var isSelect: Boolean = false,

    var isSelectEnable: Boolean = true
) : Parcelable {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField

        val CREATOR: Parcelable.Creator<FileModel> = ParcelCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the registered redirect handles the call, nothing is written to the parcel.
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 21766).isSupported) {
            return
        }
        parcel.writeString(uri)
        parcel.writeString(title)
        parcel.writeLong(size)
        parcel.writeInt(fileType)
        parcel.writeString(mimeType)
        // Each boolean is written as 1 or 0, and readFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isSelectEnable) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<FileModel> {
        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? =
                null
        }

        override fun createFromParcel(parcel: Parcel): FileModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<FileModel?> {
            return newFileArray(size)
        }

        fun readFromParcel(parcel: Parcel): FileModel {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 21760)
            if (result.isSupported) {
                return result.result as FileModel
            }
            // Arguments are read in write order, and each !! throws NullPointerException if a null
            // string is read.
            return FileModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        fun newFileArray(size: Int): Array<FileModel?> {
            return arrayOfNulls<FileModel?>(size)
        }
    }
}
