/*
 * Holds one image entry, made up of its URL string, width, height, size and selection flag, and
 * lets it be passed through an Android Parcel. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR routes unparceling
 * through parseFromParcel to that constructor. equals, hashCode and toString are written out by
 * hand over all five fields, so models with equal fields compare and hash alike. Most methods
 * first offer the call to PatchProxy with changeQuickRedirect.
 */
package com.welsato.parent.module.imageselector.load

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class ImageModel(
        var imageUrl: String = "",
        var width: Int = 0,
        var height: Int = 0,
        var size: Long = 0,
        var isSelect: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    // No file descriptors are written, so no content flags are reported.
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 11023, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 11023, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
      return
    }
    // The order String, Int, Int, Long, Int must match the Parcel constructor exactly, or the
    // fields are read shifted.
    dest.writeString(imageUrl)
    dest.writeInt(width)
    dest.writeInt(height)
    dest.writeLong(size)
    // true is written as 1 and false as 0. The reader treats only 1 as true.
    dest.writeInt(if (isSelect) 1 else 0)
  }

  companion object {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR = object : Parcelable.Creator<ImageModel> {
      override fun createFromParcel(source: Parcel): ImageModel = if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false, 11031, arrayOf(Parcel::class.java), Any::class.java)) {
        PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false, 11031, arrayOf(Parcel::class.java), Any::class.java) as ImageModel
      } else {
        parseFromParcel(source)
      }
      override fun newArray(size: Int): Array<ImageModel?> = if (PatchProxy.isSupport(arrayOf(size), this, changeQuickRedirect, false, 11032, arrayOf(Integer.TYPE), Array<Any>::class.java)) {
        PatchProxy.accessDispatch(arrayOf(size), this, changeQuickRedirect, false, 11032, arrayOf(Integer.TYPE), Array<Any>::class.java) as Array<ImageModel?>
      } else {
        newImageModelArray(size)
      }

      fun parseFromParcel(source: Parcel): ImageModel = if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false, 11030, arrayOf(Parcel::class.java), ImageModel::class.java)) {
        PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false, 11030, arrayOf(Parcel::class.java), ImageModel::class.java) as ImageModel
      } else {
        ImageModel(source)
      }

      // The slots start as null for the framework to fill.
      fun newImageModelArray(size: Int): Array<ImageModel?> = arrayOfNulls(size)
    }
  }
  override fun equals(other: Any?): Boolean {
    return if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, false, 11029, arrayOf(Any::class.java), java.lang.Boolean.TYPE)) {
      PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, false, 11029, arrayOf(Any::class.java), java.lang.Boolean.TYPE) as Boolean
    } else if (this === other) {
      true
    } else if (other is ImageModel) {
      // All five fields take part, so two copies differing only in isSelect are not equal.
      if ((this.imageUrl == other.imageUrl) && (this.width == other.width) && (this.height == other.height) && (this.size == other.size) && (this.isSelect == other.isSelect)) {
        true
      } else {
        false
      }
    } else {
      false
    }
  }

  override fun hashCode(): Int = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 11028, arrayOf(), Integer.TYPE)) {
    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 11028, arrayOf(), Integer.TYPE) as Int
  } else {
    // The hash uses the same fields as equals, folded with multiplier 31, so equal models always
    // give equal hashes.
    var result = imageUrl?.hashCode() ?: 0
    result = result * 31 + width
    result = result * 31 + height
    // Long.hashCode folds the high and low 32 bits together.
    result = result * 31 + size.hashCode()
    result = result * 31 + (if (isSelect) 1 else 0)
    result
  }

  override fun toString(): String {
    return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 11027, arrayOf(), String::class.java)) {
      PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 11027, arrayOf(), String::class.java) as String
    } else {
      "ImageModel(imageUrl=${imageUrl}, width=${width}, height=${height}, size=${size}, isSelect=${isSelect})"
    }
  }

  /**
   * Reads in the order writeToParcel used. readString()!! throws if the parcel holds a null string
   * in that position.
   */
  constructor(source: Parcel) : this(
          source.readString()!!,
          source.readInt(),
          source.readInt(),
          source.readLong(),
          1 == source.readInt()
  )
}
