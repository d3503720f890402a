// Stand-in for the maker's message bus (com.ss.android.messagebus, not served): it keeps the
// objects registered with it; no caller here posts through it.
package com.ss.android.messagebus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
