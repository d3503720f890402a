// Stand-in for the RTC SDK's event centre (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): one event bus that the engine's parts post to and subscribe on.
package com.ss.video.rtc.engine.event;

import org.greenrobot.eventbus.EventBus;

public class EventCenter {
    private static final EventBus BUS = EventBus.builder().build();

    public static void post(Object event) {
        BUS.post(event);
    }

    public static void register(Object subscriber) {
        if (!BUS.isRegistered(subscriber)) {
            BUS.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }
}
