/*
 * Event with a string code and a payload, both empty by default; the companion values are mutable
 * static fields for Java callers.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.json.JsonModel

class CardEvent(@JvmField var eventCode: String = "", @JvmField var data: String = "") : BaseEvent(), JsonModel {
    companion object {
        @JvmField
        var HAS_CARD: String = "has_card"

        @JvmField
        var NONE_CARD: String = "none_card"
    }
}
