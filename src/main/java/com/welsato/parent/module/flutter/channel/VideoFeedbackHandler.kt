package com.welsato.parent.module.flutter.channel

interface VideoFeedbackHandler {
    /**
     * FeedbackDialogChannel passes the video id as parameter; both may be null.
     */
    suspend fun showVideoFeedback(questionId: String?, parameter: String?)
}
