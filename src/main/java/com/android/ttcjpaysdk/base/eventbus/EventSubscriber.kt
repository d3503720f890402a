/*
 * Contract for EventBus listeners: name event classes, then receive matching events.
 */
package com.android.ttcjpaysdk.base.eventbus

interface EventSubscriber {
    fun onEvent(event: BaseEvent)
    fun subscribedEvents(): Array<Class<out BaseEvent>>?
}
