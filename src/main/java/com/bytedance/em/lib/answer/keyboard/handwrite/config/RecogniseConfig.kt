package com.bytedance.em.lib.answer.keyboard.handwrite.config

/** Who asks for recognition: extra request headers and the user and device sent with the strokes. */
class RecogniseConfig {
    var headers: Map<String, String>? = null
    var deviceId: String? = null
    var userId: Long? = null
}
