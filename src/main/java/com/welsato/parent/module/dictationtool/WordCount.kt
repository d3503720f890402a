/*
 * Parcelable bundle of nine word and character counters, all defaulting to 0. The Parcel
 * constructor reads the nine Ints in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. Any field added, removed or reordered must change
 * both places the same way, or values land in the wrong counters.
 */
package com.welsato.parent.module.dictationtool

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

@Keep
data class WordCount(
    var totalWordSize: Int = 0, // 生词个数总数
    var strangeCharactersSize: Int = 0, // 生字个数
    var familiarCharactersSize: Int = 0, // 旧字个数
    var strangeWordsSize: Int = 0, // 生词个数
    var selectTotalWordSize: Int = 0, // 选中的总词个数
    var selectCharactersSize: Int = 0, // 选中的生字
    var selectFamiliarCharactersSize: Int = 0, // 选中的旧字
    var selectWordsSize: Int = 0, // 选中的生词个数
    var customUserSize: Int = 0 // 选中的自定用户个数
) : Parcelable {
    /**
     * Reads in declaration order. Swapping two reads here without matching writeToParcel would
     * silently exchange those counts.
     */
    constructor(source: Parcel) : this(
        totalWordSize = source.readInt(),
        strangeCharactersSize = source.readInt(),
        familiarCharactersSize = source.readInt(),
        strangeWordsSize = source.readInt(),
        selectTotalWordSize = source.readInt(),
        selectCharactersSize = source.readInt(),
        selectFamiliarCharactersSize = source.readInt(),
        selectWordsSize = source.readInt(),
        customUserSize = source.readInt()
    )

    /**
     * When the proxy reports isSupported, this returns without writing any field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 15752).isSupported) {
            return
        }
        dest.writeInt(totalWordSize)
        dest.writeInt(strangeCharactersSize)
        dest.writeInt(familiarCharactersSize)
        dest.writeInt(strangeWordsSize)
        dest.writeInt(selectTotalWordSize)
        dest.writeInt(selectCharactersSize)
        dest.writeInt(selectFamiliarCharactersSize)
        dest.writeInt(selectWordsSize)
        dest.writeInt(customUserSize)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<WordCount> = object : Parcelable.Creator<WordCount> {
            override fun createFromParcel(source: Parcel): WordCount {
                return PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 15748).run { if (isSupported) { result as WordCount } else { WordCount(source) } }
            }

            // Not routed through PatchProxy; it returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<WordCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
