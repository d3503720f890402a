/*
 * Holds the fields of a homework event, which Gson maps to snake_case JSON keys.
 */
package com.welsato.common.homework.model.ws.homework

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build an empty instance, and any key absent from the
 * JSON stays "".
 */
data class HomeworkValue(
        @SerializedName("user_id")
        var userId: String = "",

        @SerializedName("homework_id")
        var homeworkId: String = "",

        @SerializedName("update_time")
        var updateTime: String = "",

        @SerializedName("status")
        var status: String = "",

        @SerializedName("addon_message")
        var addonMessage: String = ""
)
