/*
 * Gson-mapped model for a question template, holding a scene, an image-search item and optional
 * extra data; the SerializedName keys fix the JSON names, so renaming the Kotlin properties does
 * not change them.
 */
package com.welsato.parent.module.questioncard

import com.google.gson.annotations.SerializedName
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.io.Serializable

class QuestionTemplateData : Serializable {

    @SerializedName("scene")
    var scene: String = ""
        set(value) {
            // If the redirect reports the call as handled, the assignment is skipped and scene
            // keeps its previous value.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 11507).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("data")
    var data: Model_ImageSearch.ImageSearchItem? = null

    @SerializedName("extraData")
    var extraData: ExtraData? = null

    class ExtraData {
        @SerializedName("questionIndex")
        private var questionIndex = 0
        @SerializedName("correctStatus")
        private var correctStatus = 0
        @SerializedName("answerStatus")
        private var answerStatus = 0
        /**
         * LinkedHashMap keeps entries in insertion order; getHelpStatus hands out this same map
         * typed as a read-only Map, not a copy.
         */
        @SerializedName("helpStatus")
        private var helpStatus: MutableMap<Int, Int> = LinkedHashMap()
        @SerializedName("originalImage")
        private var originalImage = ""

        fun setQuestionIndex(questionIndex: Int) {
            this.questionIndex = questionIndex
        }

        fun getHelpStatus(): Map<Int, Int> {
            return helpStatus
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
