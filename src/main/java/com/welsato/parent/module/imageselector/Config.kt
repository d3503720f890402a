/*
 * Holds the image selector options in a mutable data class that can travel through a Parcel.
 * writeToParcel and the Parcel constructor handle the same eleven fields in the same order.
 * onResult and onCancel are not written, so a Config rebuilt from a Parcel has both set to null.
 * Enums travel as ordinals, so both sides need the same constant order.
 */
package com.welsato.parent.module.imageselector

import android.os.Parcel
import android.os.Parcelable
import com.welsato.parent.module.imageselector.model.ImageResult

/**
 * 图片选择器配置
 */
data class Config(
    var selectMode: SelectMode = SelectMode.NONE,
    var isSingle: Boolean = true,
    var imageSelectLimit: Int = 9,
    var initImages: ArrayList<String> = arrayListOf(),
    var videoSelectLimit: Int = 1,
    var videoMinDuration: Long = 3L,
    var videoMaxDuration: Long = 120L,
    var loadLimit: Int = -1,
    var enablePreview: Boolean = true,
    var selectMediaType: SelectMediaType = SelectMediaType.TYPE_ALL,
    var theme: Theme = Theme.LIGHT,
    var onResult: ((ImageResult) -> Unit)? = null,
    var onCancel: (() -> Unit)? = null,
) : Parcelable {

    /**
     * Reads values in the exact order writeToParcel writes them; each enum int indexes values(),
     * so an ordinal outside that range throws.
     */
    constructor(source: Parcel) : this(
        SelectMode.values()[source.readInt()],
        source.readInt() == 1,
        source.readInt(),
        source.createStringArrayList(),
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readInt(),
        source.readInt() == 1,
        SelectMediaType.values()[source.readInt()],
        Theme.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectMode.ordinal)
        dest.writeInt(if (isSingle) 1 else 0)
        dest.writeInt(imageSelectLimit)
        dest.writeStringList(initImages)
        dest.writeInt(videoSelectLimit)
        dest.writeLong(videoMinDuration)
        dest.writeLong(videoMaxDuration)
        dest.writeInt(loadLimit)
        dest.writeInt(if (enablePreview) 1 else 0)
        dest.writeInt(selectMediaType.ordinal)
        dest.writeInt(theme.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config {
                return Config(source)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

}
