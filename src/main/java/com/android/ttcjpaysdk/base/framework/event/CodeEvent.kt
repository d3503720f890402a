/*
 * Event holding a private integer status; EventBus routes it by class name.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

class CodeEvent(private val status: Int) : BaseEvent()
