package com.android.ttcjpaysdk.base.eventbus

/**
 * Base of every event posted on EventBus; subscribers are matched by the event's exact class.
 */
open class BaseEvent
