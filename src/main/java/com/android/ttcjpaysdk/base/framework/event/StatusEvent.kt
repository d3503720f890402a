/*
 * Event holding a private mutable integer status, routed by class name.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

class StatusEvent(private var status: Int) : BaseEvent()
