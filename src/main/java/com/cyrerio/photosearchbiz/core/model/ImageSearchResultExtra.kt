/*
 * Carries one image-search result between Android components as a Parcelable, together with its
 * entry source, search id and two maps from question id to image path. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order, and CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.cyrerio.photosearchbiz.core.model

import android.os.Parcel
import android.os.Parcelable
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

class ImageSearchResultExtra() : Parcelable {

    var fromSource = FromSource.ITEM_SEARCH
    var searchId: Long = 0
    //题目 id ,path
    var localQuestionImgPaths = hashMapOf<Int ,String>()
    var serverQuestionImgPaths = hashMapOf<Int , String>()

    var imageSearchResult = Pb_SEARCH_SDK.ImageSearchResult()

    constructor(parcel: Parcel) : this() {

        // Decoded by ordinal, so an out-of-range value throws here.
        fromSource = FromSource.values()[parcel.readInt()]
        searchId = parcel.readLong()

        // The count is read once, then that many key/value pairs follow, and a null path comes
        // back as an empty string.
        for (i in 0 until parcel.readInt()) {
            localQuestionImgPaths.put(parcel.readInt(), parcel.readString() ?: "")
        }
        for (i in 0 until parcel.readInt()) {
            serverQuestionImgPaths.put(parcel.readInt(), parcel.readString() ?: "")
        }
        // The cast throws if the stored value is null or of another type.
        imageSearchResult = parcel.readSerializable() as Pb_SEARCH_SDK.ImageSearchResult
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fromSource.ordinal)
        parcel.writeLong(searchId)
        // Each map is written as its size followed by alternating keys and values, for example
        // {1:"a",3:"b"} becomes 2, 1, "a", 3, "b".
        parcel.writeInt(localQuestionImgPaths.size)
        localQuestionImgPaths.forEach {
            parcel.writeInt(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(serverQuestionImgPaths.size)
        serverQuestionImgPaths.forEach {
            parcel.writeInt(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeSerializable(imageSearchResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageSearchResultExtra> {
        override fun createFromParcel(parcel: Parcel): ImageSearchResultExtra {
            return ImageSearchResultExtra(parcel)
        }

        override fun newArray(size: Int): Array<ImageSearchResultExtra?> {
            return arrayOfNulls(size)
        }
    }
}
