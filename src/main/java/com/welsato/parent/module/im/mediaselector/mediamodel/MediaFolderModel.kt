/*
 * Describes one media folder (bucket id, bucket name, cover image uri and its list of MediaModel
 * items) so that it can travel through an Android Parcel. Every overridden method first calls
 * PatchProxy.proxy and returns the proxied result when isSupported is true; otherwise it runs its
 * own body. writeToParcel writes the three strings, then the item count, then each item through
 * MediaModel.writeToParcel. MediaFolderCreator.createFromParcel must read them back in exactly
 * that order, and it hands each item to MediaModel.CREATOR.
 */
package com.welsato.parent.module.im.mediaselector.mediamodel

import android.os.Parcel
import android.os.Parcelable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class MediaFolderModel(val bucketId: String = "", val bucketName: String = "",
                            val coverImageUri: String = "", val medias: List<MediaModel> = ArrayList()) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality compares all four properties. Because medias is compared as a list, element order
     * matters, and so do each MediaModel's selection flags.
     */
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 21948)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is MediaFolderModel || bucketId != other.bucketId || bucketName != other.bucketName ||
            coverImageUri != other.coverImageUri || medias != other.medias) {
            return false
        }
        return true
    }

    /**
     * Combines the four property hashes with the multiplier 31 over the same fields that equals
     * compares, so equal folders get equal hash codes.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21947)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = bucketId?.hashCode() ?: 0
        result = 31 * result + (bucketName?.hashCode() ?: 0)
        result = 31 * result + (coverImageUri?.hashCode() ?: 0)
        result = 31 * result + (medias?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21950)
        if (result.isSupported) {
            return result.result as String
        }
        return "MediaFolderModel(bucketId=$bucketId, bucketName=$bucketName, coverImageUri=$coverImageUri, medias=$medias)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 21951).isSupported) {
            return
        }
        parcel.writeString(bucketId)
        parcel.writeString(bucketName)
        parcel.writeString(coverImageUri)
        // The count goes first so the reader knows how many MediaModel records follow. An empty
        // list writes 0 and no item records.
        parcel.writeInt(medias.size)
        for (media in medias) {
            // Each item writes its fields inline, with no class name ahead of them, so the reader
            // must rebuild items with MediaModel.CREATOR directly.
            media.writeToParcel(parcel, 0)
        }
    }

    class MediaFolderCreator : Parcelable.Creator<MediaFolderModel> {
        override fun createFromParcel(parcel: Parcel): MediaFolderModel {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 21946)
            if (result.isSupported) {
                return result.result as MediaFolderModel
            }
            // The !! throws if a null string is read, for example from a parcel that was not
            // written by writeToParcel above.
            val bucketId = parcel.readString()!!
            val bucketName = parcel.readString()!!
            val coverImageUri = parcel.readString()!!
            var size = parcel.readInt()
            // Example: a count of 3 presizes the list to 3, and the loop reads three MediaModel
            // records while size counts down to 0.
            val medias = ArrayList<MediaModel>(size).apply {
                while (size != 0) {
                    val mediaModel = MediaModel.CREATOR.createFromParcel(parcel)
                    add(mediaModel)
                    size--
                }
            }
            return MediaFolderModel(bucketId, bucketName, coverImageUri, medias)
        }

        override fun newArray(size: Int): Array<MediaFolderModel?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolderModel> = MediaFolderCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
