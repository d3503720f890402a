/*
 * Holds one picked media item (URL, pixel size, byte size, duration, video flag) plus a nested
 * list of further items, and moves it between components as a Parcelable. The Parcel constructor
 * and writeToParcel must keep the same field order, and the nested list goes through CREATOR
 * recursively. Each overridden method first calls PatchProxy.proxy; when it reports isSupported,
 * the proxy's result is used or the body is skipped, otherwise the normal logic runs.
 */
package com.welsato.parent.module.imageselector.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class ImageResult(
    var imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val size: Long = 0,
    val duration: Long = 0,
    val imageList: MutableList<ImageResult> = ArrayList(),
    val isVideo: Boolean = false
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: string, two ints, two longs, typed list,
     * byte. Reordering either side shifts every later field. The !! makes a null string or list in
     * the parcel throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createTypedArrayList(CREATOR)!!,
        parcel.readByte() != 0.toByte()
    )

    /**
     * When the proxy reports isSupported, nothing is written to the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        PatchProxy.proxy(
            arrayOf(
                parcel,
                Integer.valueOf(flags)
            ), this, changeQuickRedirect, false, 22256
        ).isSupported.let {
            if (it) {

            } else {
                parcel.writeString(imageUrl)
                parcel.writeInt(width)
                parcel.writeInt(height)
                parcel.writeLong(size)
                parcel.writeLong(duration)
                // Each nested ImageResult is written by its own writeToParcel, so nested lists
                // recurse to any depth.
                parcel.writeTypedList(imageList)
                // The Boolean is stored as byte 1 or 0, and the constructor reads any non-zero
                // byte as true.
                parcel.writeByte(if (isVideo) 1 else 0)
            }
        }

    override fun describeContents() = 0

    /**
     * Compares all seven properties; imageList is compared element by element through List
     * equality.
     */
    override fun equals(other: Any?): Boolean =
        PatchProxy.proxy(
            arrayOf(other), this, changeQuickRedirect,
            false, 22253
        ).run {
            if (isSupported) {
                result as Boolean
            } else if (this@ImageResult === other) {

                return true
            } else if (other !is ImageResult || imageUrl != other.imageUrl || width != other.width || height != other.height || size != other.size || duration != other.duration || imageList != other.imageList || isVideo != other.isVideo) {

                return false
            } else true
        }

    override fun hashCode(): Int {
        return PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            22252
        ).run {
            // Combines fields with the usual multiplier 31 and adds isVideo as 1 or 0 last.
            // imageUrl is a var, so changing it after storing the object in a hash-based
            // collection changes this value.
            if (isSupported) result as Int else ((((((imageUrl.hashCode() * 31 + width.hashCode()) * 31 + height.hashCode()) * 31 + size.hashCode()) * 31 + duration.hashCode()) * 31 + imageList.hashCode()) * 31 + if (isVideo) 1 else 0)
        }
    }

    override fun toString() =
        PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            22255
        ).run {
            if (isSupported) {
                result as String
            } else {
                "ImageResult(imageUrl=$imageUrl, width=$width, height=$height, size=$size, duration=$duration, imageList=$imageList, isVideo=$isVideo)"
            }
        }

    /**
     * Serves as both the Parcelable creator and the holder of the redirect fields.
     * createFromParcel checks its own private redirect, not changeQuickRedirect.
     */
    companion object CREATOR : Parcelable.Creator<ImageResult> {
        override fun createFromParcel(parcel: Parcel): ImageResult {
            return PatchProxy.proxy(
                arrayOf(parcel),
                this,
                creatorChangeQuickRedirect,
                false,
                22249
            ).run {
                if (isSupported) {

                    result as ImageResult
                } else {

                    ImageResult(parcel)
                }
            }
        }

        /**
         * Not routed through the proxy; returns an array of nulls that the framework fills.
         */
        override fun newArray(size: Int): Array<ImageResult?> {
            return arrayOfNulls(size)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private var creatorChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
