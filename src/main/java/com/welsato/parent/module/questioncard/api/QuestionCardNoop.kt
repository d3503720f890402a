/*
 * Stand-by implementation of the question-card contract: searchSingleItem only runs the redirect
 * check and otherwise returns with no card, no log and no use of callNativeCardChannelResult, so
 * any call has no visible effect beyond that check.
 */
package com.welsato.parent.module.questioncard.api

import android.app.Activity

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class QuestionCardNoop :
    IQuestionCardService {

    override fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageType: Int,
        imageUri: String,
        points: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        callNativeCardChannelResult: Any
    ) {
        // The argument array follows the parameter order, and 11513 marks this method to the
        // redirect, apart from the 11506 that QuestionCardImpl passes.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    rotateType,
                    imageType,
                    imageUri,
                    points,
                    imageWidth,
                    imageHeight,
                    callNativeCardChannelResult
                ),
                this,
                changeQuickRedirect,
                false,
                11513
            ).isSupported
        ) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
