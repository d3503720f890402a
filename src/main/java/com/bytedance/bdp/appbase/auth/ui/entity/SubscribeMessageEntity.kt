package com.bytedance.bdp.appbase.auth.ui.entity

/**
 * The subscribe-message auth view's input (in the permission's extra data under
 * "subscribe_entity") and its answer (under "subscribe_result").
 */
class SubscribeMessageEntity {

    /** templateInfo: template id to the name shown on its row. */
    class Request(
        val templateType: String?,
        val title: String?,
        val subTitle: String?,
        val showRememberChoiceButton: Boolean,
        val templateInfo: Map<String, String>?
    )

    /** resultCode: 0 allowed, 1 cancelled, 2 refused for good. checkMap: template id to checked. */
    class Result(
        val isRememberChoice: Boolean,
        val resultCode: Int,
        val templateType: String?,
        val checkMap: Map<String, Boolean>
    )
}
