/*
 * Routes events to subscribers keyed by the exact runtime class name of each event, so a
 * subscription to a parent class never receives subclass events. Subscribers register the classes
 * they want, and a post either queues one main-thread callback per subscriber or calls each one at
 * once on the caller's thread. Every read and write of the map goes through the object's lock.
 */
package com.android.ttcjpaysdk.base.eventbus

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

object EventBus {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps a class name to its subscribers in registration order; a list is created on first
     * register and stays in the map even after it becomes empty.
     */
    private val subscribers = HashMap<String, LinkedList<EventSubscriber>>()

    @Synchronized
    fun register(subscriber: EventSubscriber?) {
        subscriber?.let {
            // A null from subscribedEvents leaves the subscriber registered for nothing.
            val eventClasses = subscriber.subscribedEvents() ?: return
            for (eventClass in eventClasses) {
                var subscriberList = subscribers[eventClass.name]
                if (subscriberList == null) {
                    subscriberList = LinkedList()
                    subscribers[eventClass.name] = subscriberList
                }
                // Registering twice adds nothing, so each subscriber gets one callback per post.
                if (!subscriberList.contains(subscriber)) {
                    subscriberList.add(subscriber)
                }
            }
        }
    }

    @Synchronized
    fun unregister(subscriber: EventSubscriber?) {
        subscriber?.let {
            // subscribedEvents is read again here, so only the classes it returns now are
            // unsubscribed.
            val eventClasses = subscriber.subscribedEvents() ?: return
            for (eventClass in eventClasses) {
                val subscriberList = subscribers[eventClass.name]
                subscriberList?.removeLastOccurrence(subscriber)
            }
        }
    }

    @Synchronized
    fun postToMainThread(event: BaseEvent) {
        val subscriberList: LinkedList<EventSubscriber>? = subscribers[event.javaClass.name]
        if (subscriberList != null) {
            for (subscriber in subscriberList) {
                // Each subscriber gets its own runnable, delivered later on the main looper, so
                // one that unregisters after the post still receives the event.
                handler.post(PostRunnable(subscriber, event))
            }
        }
    }

    @Synchronized
    fun postImmediately(event: BaseEvent) {
        val subscriberList = subscribers[event.javaClass.name]
        if (subscriberList != null) {
            // Iterating a copy lets a subscriber register or unregister from inside onEvent on
            // this thread, since the lock is reentrant, without disturbing the loop.
            for (subscriber in subscriberList.toList()) {
                subscriber.onEvent(event)
            }
        }
    }

    private class PostRunnable(val subscriber: EventSubscriber, val event: BaseEvent) : Runnable {
        override fun run() {
            subscriber.onEvent(event)
        }
    }
}
