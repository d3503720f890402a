/*
 * Serializable V2 question-card payload shaped like QuestionTemplateData. Its data is an
 * ImageSearchItemV2. Its ExtraData has no isTianGong flag and adds a list of ImgBean images read
 * from autoSolveImgs. As in the first version, data and extraData may be null, and other fields
 * fall back to zero or empty defaults when their keys are absent.
 */
package com.welsato.parent.module.questioncard.base.biz

import com.google.gson.annotations.SerializedName
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.questioncard.base.ChargeAnswer
import java.io.Serializable

class QuestionTemplateV2Data : Serializable {
    @SerializedName("scene")
    var scene: Int = 0

    @SerializedName("data")
    var data: Model_ImageSearch.ImageSearchItemV2? = null

    @SerializedName("extraData")
    var extraData: ExtraData? = null

    class ExtraData : Serializable{
        /**
         * Numeric JSON keys become Int map keys; insertion order is preserved.
         */
        @SerializedName("helpStatus")
        var helpStatus: MutableMap<Int, Int> = LinkedHashMap()

        @SerializedName("questionIndex")
        var questionIndex: Int = 0

        @SerializedName("cardIndex")
        var cardIndex: Int = 0

        @SerializedName("originalImage")
        var originalImage: String = ""

        @SerializedName("key")
        var key: String = ""

        @SerializedName("questionId")
        var questionId: Long = 0L

        @SerializedName("homeworkId")
        var homeworkId: Long = 0L

        @SerializedName("commercialBanner")
        var commercialBanner: Model_Ops.BannerAd? = null

        @SerializedName("banner")
        var banner: Model_Ops.BannerAd? = null

        /**
         * The annotated key, not the differently spelled property name, is what Gson matches.
         */
        @SerializedName("userHomeworkItemAskToday")
        var userHomeworkItemAskToady: Int = 0

        // 答案状态
        @SerializedName("answerStatus")
        var answerStatus: Int = 0

        // 正确状态
        @SerializedName("correctStatus")
        var correctStatus: Int = 0

        //收费答案内容
        @SerializedName("chargeAnswer")
        var chargeAnswer: ChargeAnswer? = null

        /**
         * Starts as an empty ArrayList, so the list is usable even when the payload omits
         * autoSolveImgs.
         */
        @SerializedName("autoSolveImgs")
        var imgs: ArrayList<ImgBean> = arrayListOf()
    }

    /**
     * An empty companion lets extension functions be declared on QuestionTemplateV2Data.Companion.
     */
    companion object
}
