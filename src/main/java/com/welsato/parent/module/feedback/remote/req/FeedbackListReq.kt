/*
 * Paging request for feedback history, with optional id bounds and a count that defaults to 40.
 */
package com.welsato.parent.module.feedback.remote.req

class FeedbackListReq(
        val min_id: Int? = null,
        val max_id: Int? = null,
        val count: Int? = 40,
        language: String? = null
)
