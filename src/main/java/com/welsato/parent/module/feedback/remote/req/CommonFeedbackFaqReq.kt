/*
 * Request for the common FAQ list, with an optional lang that defaults to null.
 */
package com.welsato.parent.module.feedback.remote.req

class CommonFeedbackFaqReq(val lang: String? = null)
