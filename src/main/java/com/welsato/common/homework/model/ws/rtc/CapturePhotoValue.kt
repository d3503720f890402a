/*
 * Holds mutable capture-photo fields, each an empty string until set.
 */
package com.welsato.common.homework.model.ws.rtc

data class CapturePhotoValue(
    var roomId: String = "",
    var taskId: String = "",
    var url: String = "",
    var result: String = "",
)
