/*
 * Request that marks a choice on an FAQ; Gson names faqId as faq_id.
 */
package com.welsato.parent.module.feedback.remote.req

import com.google.gson.annotations.SerializedName

class MarkFeedbackReq(
        val choice: Int,
        @SerializedName("faq_id") val faqId: Int
)
