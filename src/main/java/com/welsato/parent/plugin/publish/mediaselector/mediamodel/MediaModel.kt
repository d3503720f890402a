/*
 * Carries one picked media item through an Android Parcel: its dimensions, byte size, type, mime
 * type, duration and two selection flags. writeToParcel and ModelCreator.readFromParcel share one
 * fixed field order. MediaFolderModel packs these records back to back in its own parcel, so
 * changing the order here shifts every later read. The two mutable flags hold selection state and
 * travel as ints.
 */
package com.welsato.parent.plugin.publish.mediaselector.mediamodel

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class MediaModel(val uri: String = "",
                      val width: Int = 0,
                      val height: Int = 0,
                      val size: Long = 0,
                      val mediaType: Int = 1,
                      val mimeType: String = "",
                      val duration: Long = 0,
                      var isSelect: Boolean = false,
                      var isSelectEnable: Boolean = true) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If PatchProxy reports the call as supported, none of the fields are written.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 31494).isSupported) {
            return
        }
        parcel.writeString(uri)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeInt(mediaType)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
        // Each Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isSelectEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ModelCreator : Parcelable.Creator<MediaModel> {

        override fun createFromParcel(parcel: Parcel): MediaModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return newModelArray(size)
        }

        fun readFromParcel(parcel: Parcel): MediaModel {
            val updateFlag = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect,
                false, 31488)
            if (updateFlag.isSupported) {
                // When PatchProxy reports support, its result becomes the model and this method
                // reads nothing from the parcel.
                return updateFlag.result as MediaModel
            }
            // Kotlin evaluates constructor arguments left to right, so these reads match the write
            // order: uri, width, height, size, mediaType, mimeType, duration, isSelect,
            // isSelectEnable. The !! throws if either string comes back null.
            return MediaModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        fun newModelArray(size: Int): Array<MediaModel?> {
            // The array comes back filled with nulls, one slot per requested size, for the
            // Parcelable framework to fill.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect?
        @JvmField val CREATOR: Parcelable.Creator<MediaModel> = ModelCreator()

        init {
            changeQuickRedirect = null
        }
    }
}
