/*
 * Holds a textbook selection (book, subject, grade, term, edition, start type and word counts)
 * that can be passed between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order. The Parcel constructor, reached through CREATOR, must read them back in
 * exactly that order.
 */
package com.welsato.parent.module.dictationtool

import android.os.Parcel
import android.os.Parcelable

data class TextSelectInfo(
    var bookId: Long = 0L, // 课本的ID
    var subject: String = "chinese", // 学科
    var grade: Int = 0, // 年级
    var term: String = "first", // 学期
    var edition: String = "authority", // 课本的版本
    var startType: String = "new",
    var wordCount: WordCount = WordCount()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bookId)
        dest.writeString(subject)
        dest.writeInt(grade)
        dest.writeString(term)
        dest.writeString(edition)
        dest.writeString(startType)
        // The nested WordCount is written as its own Parcelable, so reading it back needs
        // WordCount's class loader.
        dest.writeParcelable(wordCount, 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextSelectInfo> = object : Parcelable.Creator<TextSelectInfo> {

            override fun createFromParcel(source: Parcel): TextSelectInfo {
                return TextSelectInfo(source)
            }

            // The framework uses this to create typed arrays when unparceling lists; the slots
            // start as null.
            override fun newArray(size: Int): Array<TextSelectInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The reads mirror the write order: a long, a string, an int, three strings, then the
     * Parcelable. The !! assertions throw if a string or wordCount comes back null.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<WordCount>(WordCount::class.java.classLoader)!!
    )
}
