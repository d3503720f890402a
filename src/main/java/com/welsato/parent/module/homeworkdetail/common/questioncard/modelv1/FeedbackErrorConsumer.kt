/*
 * An RxJava error consumer that shows a feedback-failed toast; the throwable itself is ignored, so
 * nothing is logged or rethrown.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.toast.HToast
import io.reactivex.functions.Consumer

internal object FeedbackErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) = onFeedbackFailed(error)

    private fun onFeedbackFailed(e: Throwable) {
        HToast.show(R.string.basebiz_feedback_failed)
    }
}
