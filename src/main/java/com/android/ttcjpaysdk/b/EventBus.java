package com.android.ttcjpaysdk.b;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment flow's event bus: post hands an event, on the caller's thread, to each registered
 * listener that names the event's class.
 */
public class EventBus {
    public static final EventBus instance = new EventBus();

    private final List<EventListener> listeners = new ArrayList<>();

    public synchronized void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(PaymentEvent event) {
        List<EventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (EventListener listener : current) {
            for (Class<PaymentEvent> type : listener.getEventTypes()) {
                if (type == event.getClass()) {
                    listener.onEvent(event);
                    break;
                }
            }
        }
    }
}
