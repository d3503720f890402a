/*
 * Declares an RxJava stream of Int values named feedbackAutoReply.
 */
package com.welsato.parent.module.ws.api

import io.reactivex.Observable

interface FeedbackAutoReplyWsService {
    val feedbackAutoReply: Observable<Int>
}
