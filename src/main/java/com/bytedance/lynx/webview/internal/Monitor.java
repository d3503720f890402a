/*
 * Forwards a named statistics event and its arguments to every registered InvocationHandler,
 * wrapping them in a map under "name" and "args".
 */
package com.bytedance.lynx.webview.internal;

import com.bytedance.lynx.webview.util.Log;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Monitor {
    private static final Queue<InvocationHandler> handlers = new ConcurrentLinkedQueue<>();

    public static void invoke(String statMsg, Object... args) {
        Map map = new HashMap();
        map.put("name", statMsg);
        map.put("args", args);
        // Each handler is called with a null proxy and a null method, and this three-element array
        // as its arguments; all handlers share the same map.
        Object[] jsonObjs = {"ttwebviewdelegate", 1, map};
        //防止监控回调抛异常，catch Throwable
        for (InvocationHandler delegate : handlers) {
            try {
                delegate.invoke(null, null, jsonObjs);
            } catch (Throwable e) {
                Log.e("Monitors: error occurs when executing " + statMsg, e.toString());
            }
        }
    }

    public static void addHandlers(InvocationHandler delegate) {
        // Null handlers are ignored, and a handler already present by equals() is not added again.
        if (delegate != null && !handlers.contains(delegate)) {
            handlers.add(delegate);
        }
    }
}
