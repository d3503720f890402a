/*
 * Lists the capture-photo sub-types, which hold a single constant.
 */
package com.welsato.common.homework.model.ws.rtc

enum class CapturePhotoSubtype {
    CAM_SUB_TYPE_CAPTURE_PHOTO,
}
