/*
 * Parcelable rectangle given as left/top plus width/height, not right/bottom, hand-written to go
 * through an Android Parcel. The pieces are four ints with no tag or length.
 */
package com.welsato.parent.module.im.ui.msglist.preview

data class PreviewImagePosition(val left: Int, val top: Int, val width: Int, val height: Int) :
    android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is left, top, width, height; createFromParcel below reads positionally in that order,
     * so changing one side alone silently mixes up the fields.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(this.left)
        parcel.writeInt(this.top)
        parcel.writeInt(this.width)
        parcel.writeInt(this.height)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PreviewImagePosition> =
            PreviewImagePositionCreator()

        class PreviewImagePositionCreator :
            android.os.Parcelable.Creator<PreviewImagePosition> {
            // Each readInt moves the parcel cursor forward, so the argument order must match the
            // write order above.
            override fun createFromParcel(source: android.os.Parcel): PreviewImagePosition =
                PreviewImagePosition(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<PreviewImagePosition?> = arrayOfNulls(size)
        }
    }
}
