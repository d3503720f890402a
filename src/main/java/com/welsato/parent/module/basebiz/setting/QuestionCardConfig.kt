/*
 * Holds the question card settings that Gson reads from JSON: the login requirement, tab titles,
 * the bottom-bar switch and several forbidden-tip texts. Each field keeps its initializer's value
 * for a missing key. getDefault returns a new default instance unless a patch proxy supplies one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class QuestionCardConfig {
    /**
     * Default false keeps the login requirement off until the server sends true.
     */
    @SerializedName("question_card_need_login")
    var questionCardNeedLogin: Boolean = false
        private set

    @SerializedName("single_question_tab_title")
    var singleQuestionTabTitle: String = "解单题"
        private set

    @SerializedName("page_review_tab_title")
    var pageReviewTabTitle: String = "批改整页"
        private set

    @SerializedName("show_review_bottom_bar")
    var showReviewBottomBar: Boolean = true
        private set

    /**
     * The forbidden tips default to empty strings, so a caller sees "" rather than null until the
     * server sends text.
     */
    @SerializedName("question_card_forbidden_tip")
    var questionCardForbiddenTip: String = ""
        private set

    @SerializedName("lamp_question_card_forbidden_tip")
    var lampQuestionCardForbiddenTip: String = ""
        private set

    @SerializedName("watch_question_card_forbidden_tip")
    private var watchQuestionCardForbiddenTip: String = ""

    @SerializedName("wrong_book_forbidden_tip")
    private var wrongBookForbiddenTip: String = ""

    @SerializedName("lamp_homework_banner_show")
    private var lampHomeworkBannerShow: Boolean = true

    fun getDefault(): QuestionCardConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11705)
        if (result.isSupported) {
            return result.result as QuestionCardConfig
        }
        return QuestionCardConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
