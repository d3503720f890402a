/*
 * Holds the options for a media selection screen and carries them across a Parcel. writeToParcel
 * writes each field in a fixed order, storing enums by name and the image list as a count followed
 * by its strings. ConfigCreator.readConfig reads the fields back in that same order and passes
 * them to the constructor, so the two methods must always change together.
 */
package com.welsato.parent.module.im.mediaselector.base

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

data class Config(
    var selectMode: SelectMode = SelectMode.NONE,
    var isSingle: Boolean = false,
    var imageSelectLimit: Int = 9,
    var multipleButtonMsg: String = NCAppContext.getAppContext().getString(R.string.dali_im_media_selector_next_step_btn),
    var initImages: ArrayList<String> = ArrayList(),
    var videoSelectLimit: Int = 9,
    var mediaSelectLimit: Int = 9,
    var videoMinDuration: Long = 3,
    var videoMaxDuration: Long = 600,
    var videoMaxStorage: Long = 1024,
    var loadLimit: Int = -1, // 本地图片加载的上限值
    var enablePreview: Boolean = true,
    var selectMediaType: IMSelectMediaType = IMSelectMediaType.TYPE_ALL
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // When the patch proxy reports isSupported, nothing is written and the rest of the method is
    // skipped.
    if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 21923).isSupported) {
      return
    }

    // Enums are written by name, so renaming a constant breaks reading of parcels written under
    // the old name.
    parcel.writeString(selectMode.name)
    parcel.writeInt(if (isSingle) 1 else 0)
    parcel.writeInt(imageSelectLimit)
    parcel.writeString(multipleButtonMsg)
    // Writing the size first tells readConfig how many strings follow; for example, two paths give
    // the int 2 and then two strings.
    parcel.writeInt(initImages.size)
    for (imagePath in initImages) {
      parcel.writeString(imagePath)
    }
    parcel.writeInt(videoSelectLimit)
    parcel.writeInt(mediaSelectLimit)
    parcel.writeLong(videoMinDuration)
    parcel.writeLong(videoMaxDuration)
    parcel.writeLong(videoMaxStorage)
    parcel.writeInt(loadLimit)
    parcel.writeInt(if (enablePreview) 1 else 0)
    parcel.writeString(selectMediaType.name)
  }

  companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = ConfigCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class ConfigCreator : Parcelable.Creator<Config> {
        override fun createFromParcel(source: Parcel): Config {
            return readConfig(source)
        }

        override fun newArray(size: Int): Array<Config?> {
            return newConfigArray(size)
        }

        /**
         * Read configuration
         */
        fun readConfig(source: Parcel): Config {
            // A supported proxy result replaces the whole read and is cast straight to Config.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 21915)
            if (result.isSupported) {
                return result.result as Config
            }
            // valueOf throws IllegalArgumentException for a name that is not a SelectMode
            // constant, and !! throws on a null string.
            val selectMode = SelectMode.valueOf(source.readString()!!)
            val isSingle = source.readInt() != 0
            val imageSelectLimit = source.readInt()

            val multipleButtonMsg = source.readString()!!
            val selectedListSize = source.readInt()
            val initImages = ArrayList<String>(selectedListSize)
            var count = selectedListSize
            // Reads as many strings as the size that was written, and a size of zero leaves the
            // list empty.
            while (count != 0) {
                initImages.add(source.readString()!!)
                count--
            }
            val videoSelectLimit = source.readInt()
            val mediaSelectLimit = source.readInt()
            val videoMinDuration = source.readLong()
            val videoMaxDuration = source.readLong()
            val videoMaxStorage = source.readLong()
            val loadLimit = source.readInt()
            val enablePreview = source.readInt() != 0
            val selectMediaType = IMSelectMediaType.valueOf(source.readString()!!)
            return Config(selectMode, isSingle, imageSelectLimit, multipleButtonMsg, initImages,
                videoSelectLimit, mediaSelectLimit, videoMinDuration,
                videoMaxDuration, videoMaxStorage, loadLimit, enablePreview, selectMediaType)
        }

        /**
         * Create an array of Config
         *
         * @param size size
         */
        fun newConfigArray(size: Int): Array<Config?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
