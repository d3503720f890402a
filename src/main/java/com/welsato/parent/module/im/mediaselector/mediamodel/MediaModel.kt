/*
 * Holds one media item: its uri, width, height, size, media type, mime type, duration and two
 * mutable selection flags. It is Parcelable, and as a MultiItemEntity it lets a list adapter
 * choose a view type from getItemType. As in the folder model, each overridden method first defers
 * to PatchProxy.proxy and returns the proxied result when isSupported is true. writeToParcel
 * writes the nine fields in declaration order, with the booleans as 1 or 0 ints.
 * MediaModelCreator.createFromParcel reads them back in that same order as constructor arguments.
 */
package com.welsato.parent.module.im.mediaselector.mediamodel

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * isSelect and isSelectEnable are var, and both take part in equals and hashCode. Changing them
 * while the model sits in a hash-based set or map changes its hash code.
 */
data class MediaModel(val uri: String = "", val width: Int = 0, val height: Int = 0,
                      val size: Long = 0L, val mediaType: Int = 1,
                      val mimeType: String = "", val duration: Long = 0L, var isSelect: Boolean = false,
                      var isSelectEnable: Boolean = true): Parcelable, MultiItemEntity {

    /**
     * Returns 1 when isVideo() is true and 0 otherwise. An adapter built on MultiItemEntity uses
     * this value to pick a layout for each item.
     */
    override fun getItemType(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21960)
        if (result.isSupported) {
            return result.result as Int
        }
        return if (isVideo()) 1 else 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every constructor property counts, including the selection flags, so toggling isSelect makes
     * an item unequal to a copy taken earlier.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 21956)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is MediaModel || uri != other.uri || width != other.width || height != other.height || size != other.size ||
                mediaType != other.mediaType || mimeType != other.mimeType || duration != other.duration ||
                isSelect != other.isSelect || isSelectEnable != other.isSelectEnable) {
            return false
        }
        return true
    }

    /**
     * Uses the same 31-multiplier combination over the same nine properties as equals, with each
     * boolean adding 1 or 0.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21954)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = uri?.hashCode() ?: 0
        result = 31 * result + java.lang.Integer.hashCode(width)
        result = 31 * result + java.lang.Integer.hashCode(height)
        result = 31 * result + java.lang.Long.hashCode(size)
        result = 31 * result + java.lang.Integer.hashCode(mediaType)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + java.lang.Long.hashCode(duration)
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + (if (isSelectEnable) 1 else 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21958)
        if (result.isSupported) {
            return result.result as String
        }
        return "MediaModel(uri=$uri, width=$width, height=$height, size=$size, mediaType=$mediaType, mimeType=$mimeType," +
                " duration=$duration, isSelect=$isSelect, isSelectEnable=$isSelectEnable)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 21959).isSupported) {
            return
        }
        parcel.writeString(uri)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeInt(mediaType)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
        // Booleans travel as ints: true becomes 1 and false becomes 0. The reader treats any
        // nonzero int as true.
        parcel.writeInt(if(isSelect) 1 else 0)
        parcel.writeInt(if(isSelectEnable) 1 else 0)
    }

    companion object MediaModelCompanion {
        /**
         * MediaFolderModel's creator also uses this CREATOR to read each item of a folder.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = MediaModelCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class MediaModelCreator : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 21953)
            if (result.isSupported) {
                return result.result as MediaModel
            }
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order:
            // uri, width, height, size, mediaType, mimeType, duration, isSelect, isSelectEnable.
            // Reordering either side shifts every later field, and a null string throws at the !!.
            return MediaModel(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readLong(),
                    parcel.readInt(), parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested length filled with null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
