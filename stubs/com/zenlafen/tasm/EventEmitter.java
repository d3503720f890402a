// Stand-in for the Lynx engine's event emitter (com.zenlafen.tasm, not rebuilt): hands a component's
// event to the page's listeners; with no script engine here, the listeners are the host's own.
package com.zenlafen.tasm;

import com.zenlafen.tasm.a.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventEmitter {
    public interface Listener {
        void onEvent(c_2 event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Sends the event to each listener. */
    public void a(c_2 event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
