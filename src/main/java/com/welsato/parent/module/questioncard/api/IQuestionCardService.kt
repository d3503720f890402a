/*
 * Contract for starting a single-question search from an image, its rotation, size and marked
 * points; QuestionCardImpl and QuestionCardNoop implement it.
 */
package com.welsato.parent.module.questioncard.api

import android.app.Activity

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common

@Keep
interface IQuestionCardService {
    fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageType: Int,
        imageUri: String,
        points: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        callNativeCardChannelResult: Any
    )
}
