/*
 * Gson- and Java-serializable payload for a question card. It holds a scene number, one
 * ImageSearchItem and an optional ExtraData block carrying indexes, ids, banners, status codes and
 * a ChargeAnswer. data and extraData default to null, so readers must handle their absence. Every
 * other field has a zero, empty or true default, which stays in place when the JSON omits that
 * key.
 */
package com.welsato.parent.module.questioncard.base.biz

import com.google.gson.annotations.SerializedName
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.questioncard.base.ChargeAnswer
import java.io.Serializable

class QuestionTemplateData : Serializable {
    @SerializedName("scene")
    var scene: Int = 0

    @SerializedName("data")
    var data: Model_ImageSearch.ImageSearchItem? = null

    @SerializedName("extraData")
    var extraData: ExtraData? = null

    class ExtraData : Serializable{
        /**
         * Gson parses the JSON object keys into Int, so a non-numeric key fails deserialization;
         * the LinkedHashMap keeps entries in insertion order.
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

        /**
         * The JSON key casing differs from the property name, so binding depends on this
         * annotation; a missing key leaves the value true.
         */
        @SerializedName("isTiangong")
        var isTianGong: Boolean = true

        @SerializedName("commercialBanner")
        var commercialBanner: Model_Ops.BannerAd? = null

        @SerializedName("banner")
        var banner: Model_Ops.BannerAd? = null

        /**
         * Gson binds this through the annotated key, whose spelling differs from the property
         * name.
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
    }

    /**
     * An empty companion lets extension functions be declared on QuestionTemplateData.Companion.
     */
    companion object
}
