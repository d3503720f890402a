/*
 * An RxJava consumer for a successful error-report response that shows a thank-you toast; the
 * content of the response is not read.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.android.h.parent.R
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.parent.module.commonui.toast.HToast
import io.reactivex.functions.Consumer

internal object FeedbackSuccessConsumer : Consumer<PB_Feedback.ErrorReportResp> {

    override fun accept(resp: PB_Feedback.ErrorReportResp) = onFeedbackSent(resp)

    private fun onFeedbackSent(resp: PB_Feedback.ErrorReportResp) {
        HToast.show(R.string.basebiz_thanks_for_feedback)
    }
}
