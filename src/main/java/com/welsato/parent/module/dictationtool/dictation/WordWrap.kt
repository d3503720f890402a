/*
 * Wraps one dictation word with its text and dictation ids, wordbook flag, position and text label
 * so Android can pass it between components as a Parcel. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_dictation.proto.Model_Dictation

data class WordWrap(var textId: Long,
                    var textName: String,
                    var dictationId: Long,
                    var word: Model_Dictation.Word,
                    var isAddWordbook: Boolean = false,
                    var position: Int = 0,
                    var textNoStr: String = "") : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy and is not
     * parcelled; an object read back starts clickable.
     */
    var clickable = true

    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readLong(),
            source.readSerializable() as Model_Dictation.Word,
            1 == source.readInt(),
            source.readInt(),
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // When PatchProxy reports the call as supported, nothing is written here.
        if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this@WordWrap, changeQuickRedirect, false, 16117).isSupported) {
            return@with
        }
        writeLong(textId)
        writeString(textName)
        writeLong(dictationId)
        writeSerializable(word)
        writeInt((if (isAddWordbook) 1 else 0))
        writeInt(position)
        writeString(textNoStr)
        Unit
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<WordWrap> = object : Parcelable.Creator<WordWrap> {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
            override fun newArray(size: Int) = createArray(size)
            fun readFromParcel(parcel: Parcel): WordWrap {
                val patch = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 16110)
                // A supported patch supplies the object; otherwise the Parcel constructor builds
                // it.
                return if (patch.isSupported) patch.result as WordWrap else WordWrap(parcel)
            }

            fun createArray(size: Int): Array<WordWrap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
