package com.welsato.parent.module.flutter.channel

interface VideoFeedbackHandler {
    /**
     * Both ids may be null.
     */
    suspend fun showVideoFeedback(questionId: String?, videoId: String?)
}
