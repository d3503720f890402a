/*
 * Three upload businesses share one host and access key. They differ in the business type that
 * their token is asked for and in the keys their token and its time are cached under. Each factory
 * method wraps one of these shared configs in a new client.
 */
package com.welsato.parent.module.basebiz.upload

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.basebiz.upload.config.UploadConfig
import com.welsato.parent.module.basebiz.upload.prehot.PreHotUploadClient

/**
 * The upload clients of each business. Each call gives a new client, so a setting made on one
 * (imageCallbackOnMainThread) stays with its caller.
 */
object HUpload {
    private const val HOST = "YOUR_UPLOAD_HOST"
    private const val ACCESS_KEY = "YOUR_UPLOAD_ACCESS_KEY"

    /**
     * The last two arguments are the cache keys for the token and its time; each business has its
     * own pair.
     */
    private val toolConfig =
        UploadConfig(PB_Auth.AuthBizType.AUTH_DORAEMON, HOST, ACCESS_KEY, "tool_tos_token", "tool_tos_time")
    private val feedbackConfig =
        UploadConfig(PB_Auth.AuthBizType.AUTH_FEEDBACK, HOST, ACCESS_KEY, "feedback_tos_token", "feedback_tos_time")
    private val exerciseSubmitConfig =
        UploadConfig(PB_Auth.AuthBizType.AUTH_STUDENT_EXERCISE, HOST, ACCESS_KEY, "exercise_tos_token", "exercise_tos_time")

    fun toolUploadClient(): UploadClient = UploadClient(toolConfig)

    fun feedbackUploadClient(): UploadClient = UploadClient(feedbackConfig)

    fun exerciseSubmitUploadClient(): UploadClient = UploadClient(exerciseSubmitConfig)

    /**
     * The pre-hot client uses the tool business's config, so it asks for the same token type and
     * uses the same cache keys as toolUploadClient.
     */
    fun toolPreHotUploadClient(): PreHotUploadClient = PreHotUploadClient(toolConfig)
}
