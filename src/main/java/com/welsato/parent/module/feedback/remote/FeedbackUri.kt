/*
 * Holds the base URL that FeedbackRemoteService's handler sets on every feedback request.
 */
package com.welsato.parent.module.feedback.remote

internal const val TNC_URI: String = "https://feedback.service.example"
