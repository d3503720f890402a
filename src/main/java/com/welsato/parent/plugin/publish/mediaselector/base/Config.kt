/*
 * Holds the settings for a media picker and carries them between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed order, and createFromParcel in the
 * CREATOR companion reads them back in that same order to rebuild the Config. Enums travel as
 * their name strings and booleans as 1 or 0. The default button text is read from app resources,
 * so a Config with defaults needs the app context to be available.
 */
package com.welsato.parent.plugin.publish.mediaselector.base

import android.os.Parcel
import android.os.Parcelable
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

data class Config(
    /**
     * 选择模式。详见[SelectMode]
     */
    var selectMode: SelectMode = SelectMode.NONE,
    /**
     * 是否是单选模式，true单选，false多选
     */
    var isSingle: Boolean = false,
    /**
     * 图片最大不能超过多少张
     */
    var imageSelectLimit: Int = 9,
    /**
     * 多选按钮的描述
     */
    var multipleButtonMsg: String = NCAppContext.getAppContext()
        .getString(R.string.publish_media_selector_next_step_btn),
    /**
     * 用于还原默认已选择的图片
     */
    var initImages: ArrayList<String> = arrayListOf(),
    /**
     * 视频最大不能超过多少个
     */
    var videoSelectLimit: Int = 1,
    /**
     * 视频最小时长
     */
    var videoMinDuration: Long = 3,
    /**
     * 视频最大时长
     */
    var videoMaxDuration: Long = 120,
    /**
     * 视频最大存储空间
     */
    var videoMaxStorage: Long = 1024,
    /**
     * 单次最多加载的数量
     */
    var loadLimit: Int = -1,
    /**
     * 是否支持预览
     */
    var enablePreview: Boolean = true,
    /**
     * 可选择的媒体类型。详见[PublishSelectMediaType]
     */
    var selectMediaType: PublishSelectMediaType = PublishSelectMediaType.TYPE_ALL

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the order createFromParcel reads them, so a new field must go in
        // the same position on both sides.
        parcel.writeString(selectMode.name)
        parcel.writeInt(if (isSingle) 1 else 0)
        parcel.writeInt(imageSelectLimit)
        parcel.writeString(multipleButtonMsg)
        // The count goes first so the reader knows how many strings follow; two images write 2,
        // then both paths.
        parcel.writeInt(initImages.size)
        for (img in initImages) {
            parcel.writeString(img)
        }
        parcel.writeInt(videoSelectLimit)
        parcel.writeLong(videoMinDuration)
        parcel.writeLong(videoMaxDuration)
        parcel.writeLong(videoMaxStorage)
        parcel.writeInt(loadLimit)
        parcel.writeInt(if (enablePreview) 1 else 0)
        parcel.writeString(selectMediaType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // valueOf throws if the stored name matches no constant, and !! throws on a null
            // string.
            val selectMode = SelectMode.valueOf(parcel.readString()!!)
            // Any nonzero int reads as true, matching the 1 or 0 written.
            val isSingle = parcel.readInt() != 0
            val imageSelectLimit = parcel.readInt()
            val multipleButtonMsg = parcel.readString()!!
            val size = parcel.readInt()
            val initImages = ArrayList<String>(size)
            for (i in 0 until size) {
                initImages += parcel.readString()!!
            }
            val videoSelectLimit = parcel.readInt()
            val videoMinDuration = parcel.readLong()
            val videoMaxDuration = parcel.readLong()
            val videoMaxStorage = parcel.readLong()
            val loadLimit = parcel.readInt()
            val enablePreview = parcel.readInt() != 0
            val selectMediaType =
                PublishSelectMediaType.valueOf(parcel.readString()!!)

            // Positional arguments follow the constructor's order, which here matches the write
            // order.
            return Config(
                selectMode, isSingle,
                imageSelectLimit, multipleButtonMsg, initImages,
                videoSelectLimit, videoMinDuration,
                videoMaxDuration, videoMaxStorage, loadLimit, enablePreview,
                selectMediaType
            )
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
