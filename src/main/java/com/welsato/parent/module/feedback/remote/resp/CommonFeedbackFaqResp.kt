package com.welsato.parent.module.feedback.remote.resp

import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.feedback.model.FeedbackFaq

/**
 * Function: 常见问题响应
 *
 */
class CommonFeedbackFaqResp(message: String): BasicFeedbackResp(message){
    /**
     * 返回的列表
     */
    @SerializedName("list")
    var feedbackFaq: Array<FeedbackFaq>? = null
}
