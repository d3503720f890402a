/*
 * Carries a homework record and its image search result between Android components as a
 * Parcelable, and writes each field as a Java serialized object. The CREATOR companion is what the
 * platform calls to rebuild one instance, or an array of empty slots.
 */
package com.welsato.parent.module.homeworkdetail.device.model

import android.os.Parcel
import android.os.Parcelable

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework

import java.io.Serializable

data class LampHomeWorkResult(
    val homework: Model_Lamp_Homework.LampHomework,
    val searchResult: Pb_SEARCH_SDK.ImageSearchResult
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them: the homework first, then the search
     * result.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as Model_Lamp_Homework.LampHomework,
        source.readSerializable() as Pb_SEARCH_SDK.ImageSearchResult
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(homework as Serializable)
        dest.writeSerializable(searchResult as Serializable)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LampHomeWorkResult> =
            object : Parcelable.Creator<LampHomeWorkResult> {
                override fun createFromParcel(source: Parcel): LampHomeWorkResult =
                    LampHomeWorkResult(source)

                override fun newArray(size: Int): Array<LampHomeWorkResult?> =
                    arrayOfNulls(size)
            }
    }
}
