/*
 * Maps one question card's payload from JSON through Gson: a scene code, the search item shown,
 * and an ExtraData block of per-card homework state. That state covers ids, answer and correction
 * statuses, help flags, banners, and image and environment strings. Both classes implement
 * Serializable. Four ExtraData setters first ask PatchProxy whether a patch takes the assignment,
 * and they store nothing when one does.
 */
package com.welsato.parent.module.questioncard_device.biz

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.questioncard_device.ChargeAnswer
import java.io.Serializable

class QuestionTemplateData : Serializable {

    companion object {

    }

    @SerializedName("scene")
    var scene: Int = 0

    @SerializedName("extraData")
    var extraData: ExtraData? = null//参考ExtraData数据结构

    @SerializedName("data")
    var data: Pb_SEARCH_SDK.ImageSearchItemV2? = null

    /**
     * Every field starts at zero, empty or null, and Gson keeps that default for any key the JSON
     * object lacks.
     */
    class ExtraData : Serializable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @SerializedName("cardIndex")
        var cardIndex: Int = 0

        @SerializedName("chargeAnswer")
        var chargeAnswer: ChargeAnswer? = null

        @SerializedName("homeworkId")
        var homeworkId: Long = 0L

        @SerializedName("questionId")
        var questionId: Long = 0L


        /**
         * 题目位置
         */
        @SerializedName("questionIndex")
        var questionIndex: Int = 0

        @SerializedName("answerStatus")
        var answerStatus: Int = 0

        @SerializedName("correctStatus")
        var correctStatus: Int = 0


        /**
         * The default LinkedHashMap keeps insertion order, but an assigned map of any other kind
         * replaces it with its own ordering.
         */
        @SerializedName("helpStatus")
        var helpStatus: MutableMap<Int, Int> = LinkedHashMap()
            set(value) {
                // When the proxy result reports isSupported, the new map is dropped and the old
                // one stays; Gson's default reflective adapter writes the backing field directly,
                // so this check runs only for assignments made in code.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value),
                        this,
                        changeQuickRedirect,
                        false,
                        25077
                    ).isSupported
                ) {
                    return
                }
                field = value
            }


        @SerializedName("banner")
        var banner: Model_Ops.BannerAd? = null

        @SerializedName("commercialBanner")
        var commercialBanner: Model_Ops.BannerAd? = null

        /**
         * 原图地址
         */
        @SerializedName("originalImage")
        var originalImage: String = ""
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value),
                        this,
                        changeQuickRedirect,
                        false,
                        25076
                    ).isSupported
                ) {
                    return
                }
                field = value
            }

        /**
         * 环境
         */
        @SerializedName("env")
        var env: String = ""
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value),
                        this,
                        changeQuickRedirect,
                        false,
                        25078
                    ).isSupported
                ) {
                    return
                }
                field = value
            }

        /**
         * 环境变量key
         */
        @SerializedName("envVar")
        var envVar: String = ""
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value),
                        this,
                        changeQuickRedirect,
                        false,
                        25079
                    ).isSupported
                ) {
                    return
                }
                field = value
            }

        /**
         * Gson takes the JSON key from the annotation, not the property name, so renaming this
         * property leaves the wire format unchanged.
         */
        @SerializedName("userHomeworkItemAskToday")
        var userHomeworkItemAskToady: Int = 0
    }
}
