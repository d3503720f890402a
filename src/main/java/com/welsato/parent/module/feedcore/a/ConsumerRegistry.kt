/*
 * Keeps Consumers in insertion order, skipping null and already present (equal) entries; removing
 * an absent one does nothing.
 */
package com.welsato.parent.module.feedcore.a

/**
 * Consumer列表
 */
class ConsumerRegistry {
    private val consumers = ArrayList<Consumer>()

    fun addConsumer(consumer: Consumer?) {
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer)
        }
    }

    fun removeConsumer(consumer: Consumer) {
        consumers.remove(consumer)
    }
}
