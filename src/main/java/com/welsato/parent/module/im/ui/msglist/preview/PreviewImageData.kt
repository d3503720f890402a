/*
 * Parcelable pair of low- and high-resolution image URLs. writeToParcel writes the two strings in
 * a fixed order, and the creator reads them back in that same order. Swapping either side would
 * swap the URLs.
 */
package com.welsato.parent.module.im.ui.msglist.preview

data class PreviewImageData(val lowResUrl: String, val highResUrl: String) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(this.lowResUrl)
        parcel.writeString(this.highResUrl)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PreviewImageData> = PreviewImageDataCreator()

        class PreviewImageDataCreator : android.os.Parcelable.Creator<PreviewImageData> {
            // The !! throws if a null string is read, such as from a parcel written by other code;
            // strings written by writeToParcel come from non-null fields.
            override fun createFromParcel(source: android.os.Parcel): PreviewImageData = PreviewImageData(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<PreviewImageData?> = arrayOfNulls(size)
        }
    }
}
