/*
 * Holds one chat row: a type and a time, plus optional text, image and avatar.
 */
package com.welsato.parent.module.feedback.model

class MyFeedbackChatModel(val type: Int, val time: String, val content: String? = null, val image: FeedbackChatImage? = null, val avatarUrl: String? = null)
