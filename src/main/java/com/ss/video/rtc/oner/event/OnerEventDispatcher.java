/*
 * Wraps a single static EventBus, so every register, unregister and post call in the engine goes
 * through the same bus. That bus is separate from EventBus.getDefault().
 */
package com.ss.video.rtc.oner.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Dispatches the engine's internal events through a dedicated EventBus instance.
 */
public class OnerEventDispatcher {

    private static final EventBus sEventBus;

    static {
        // Built once when the class loads, with exceptions thrown by subscribers logged.
        sEventBus = EventBus.builder().logSubscriberExceptions(true).build();
    }

    private OnerEventDispatcher() {
    }

    public static void register(Object subscriber) {
        sEventBus.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        sEventBus.unregister(subscriber);
    }

    public static void post(Object o) {
        sEventBus.post(o);
    }
}
