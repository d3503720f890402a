/*
 * Carries one media folder (bucket id, bucket name, cover image uri and its MediaModel list)
 * through an Android Parcel. writeToParcel writes the three strings, then the list size, then each
 * item through MediaModel.writeToParcel. FolderCreator, exposed as CREATOR, reads them back in
 * that same order, so the writer and the reader must change together. Every read or write first
 * calls PatchProxy.proxy and skips its own body when that call reports support.
 */
package com.welsato.parent.plugin.publish.mediaselector.mediamodel

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class MediaFolderModel(
    val bucketId: String = "",
    val bucketName: String = "",
    val coverImageUri: String = "",
    val medias: MutableList<MediaModel> = mutableListOf()
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If PatchProxy reports the call as supported, this method writes nothing to the parcel.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false,
                31486).isSupported) {
            return
        }
        parcel.writeString(bucketId)
        parcel.writeString(bucketName)
        parcel.writeString(coverImageUri)
        // The count comes before the items so the reader knows how many MediaModel records follow;
        // an empty list writes 0 and no items.
        parcel.writeInt(medias.size)
        medias.forEach {
            // Each item writes its own fields straight after the previous one, with no separator,
            // so the reader must consume exactly one MediaModel record per item.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class FolderCreator : Parcelable.Creator<MediaFolderModel> {

        override fun createFromParcel(parcel: Parcel): MediaFolderModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MediaFolderModel?> {
            return newFolderArray(size)
        }

        // Reads the fields in the order written by writeToParcel, followed by the media count and items.
        fun readFromParcel(parcel: Parcel): MediaFolderModel {
            val fix = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect,
                false, 31481)
            if (fix.isSupported) {
                // When PatchProxy reports support, its result is cast to MediaFolderModel and
                // returned without reading the parcel here.
                return fix.result as MediaFolderModel
            }
            // The !! makes the read throw if a null string comes back, so each of the three
            // strings must be written as non-null.
            val bucketId = parcel.readString()!!
            val bucketName = parcel.readString()!!
            val coverImageUri = parcel.readString()!!
            var len = parcel.readInt()
            val medias = ArrayList<MediaModel>(len)
            // This loop counts down from the stored size. For example, a size of 3 reads three
            // MediaModel records and stops, and a size of 0 gives an empty list.
            while (len != 0) {
                medias.add(MediaModel.CREATOR.createFromParcel(parcel))
                len--
            }
            return MediaFolderModel(bucketId, bucketName, coverImageUri, medias)
        }

        fun newFolderArray(size: Int): Array<MediaFolderModel?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect?
        @JvmField val CREATOR: Parcelable.Creator<MediaFolderModel> = FolderCreator()

        init {
            changeQuickRedirect = null
        }
    }
}
