/*
 * Exposes the shared feedback subject as feedbackAutoReply, returning that same subject on every
 * read, typed as a plain Observable.
 */
package com.welsato.parent.module.ws.feedback

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.ws.api.FeedbackAutoReplyWsService
import io.reactivex.Observable

@ClaymoreImpl
class FeedbackWsServiceImpl : FeedbackAutoReplyWsService {

    override val feedbackAutoReply: Observable<Int>
        get() = FeedbackSubject.getSubject()
}
