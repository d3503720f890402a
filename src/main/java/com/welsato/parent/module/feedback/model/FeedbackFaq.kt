/*
 * Holds one FAQ node that can be read from JSON, with SerializedName giving the JSON name where it
 * differs from the field, and passed as a Parcelable. children and relatedLabels nest further
 * nodes of the same type, so parceling walks the whole tree recursively. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and it rebuilds both nested arrays
 * through the shared CREATOR.
 */
package com.welsato.parent.module.feedback.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class FeedbackFaq() : Parcelable {

    var id = 0

    var beta: Int? = 0

    var name: String? = null

    var value: String? = null

    var children: Array<FeedbackFaq>? = null

    @SerializedName("faq_imgs")
    var faqImages: Array<String>? = null

    var url: String? = null

    @SerializedName("hide_input")
    var hideInput: Int? = 0

    var deleteAccount: Int? = 0
    
    @SerializedName("related_labels")
    var relatedLabels: Array<FeedbackFaq>? = null

    /**
     * The read order must match writeToParcel field for field. A new field needs its read and
     * write inserted at the same position, or every later field is read from the wrong offset.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // The nullable Ints go through readValue and writeValue, which record a null as well as a
        // number. The as? Int cast gives null if the stored value is not an Int.
        beta = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        value = parcel.readString()
        children = parcel.createTypedArray(Companion.CREATOR)
        faqImages = parcel.createStringArray()
        url = parcel.readString()
        hideInput = parcel.readValue(Int::class.java.classLoader) as? Int
        deleteAccount = parcel.readValue(Int::class.java.classLoader) as? Int
        relatedLabels = parcel.createTypedArray(Companion.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 17736).isSupported) return
        parcel.writeInt(id)
        parcel.writeValue(beta)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeTypedArray(children, flags)
        parcel.writeStringArray(faqImages)
        parcel.writeString(url)
        parcel.writeValue(hideInput)
        parcel.writeValue(deleteAccount)
        parcel.writeTypedArray(relatedLabels, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: CREATOR = CREATOR()
    }

    class CREATOR : Parcelable.Creator<FeedbackFaq> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * If the proxy reports isSupported, its result is cast and returned as the FeedbackFaq.
         * Otherwise the node is built from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackFaq {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 17735)
            if (result.isSupported) return result.result as FeedbackFaq
            return FeedbackFaq(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackFaq?> {
            return arrayOfNulls(size)
        }
    }

}
