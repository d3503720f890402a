/*
 * Pairs a capture-photo sub-type with the room, task, url and result values.
 */
package com.welsato.common.homework.model.ws.rtc

class CapturePhotoPayload(val subtype: CapturePhotoSubtype, val value: CapturePhotoValue)
