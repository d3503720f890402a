/*
 * Event with a page string that starts null and is set only inside.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

class PageEvent : BaseEvent() {
    var page: String? = null
        private set

}
