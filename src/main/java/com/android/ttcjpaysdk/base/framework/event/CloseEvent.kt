/*
 * Event with no fields; EventBus matches it only by class name.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

class CloseEvent : BaseEvent()
