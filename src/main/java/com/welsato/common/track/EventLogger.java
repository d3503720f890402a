/*
 * Sends events through a single static EventSender set by init; until init runs, every log call
 * returns without sending anything. The handler overload walks a linked ITrackHandler chain
 * through getNextHandler, letting each link change the event, then sends name and params JSON
 * once. In that overload, exceptions from the sender reach the caller, while log(Event) swallows
 * them.
 */
package com.welsato.common.track;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class EventLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers; init simply replaces it, and nothing here synchronizes access.
     */
    private static EventSender sSender;

    public interface EventSender {
        void send(String eventName, JSONObject params);
    }

    public static void init(EventSender eventSender) {
        sSender = eventSender;
    }

    public static void log(ITrackHandler handler, Event event) {
        if (PatchProxy.proxy(new Object[]{handler, event}, null, changeQuickRedirect, true, 2662).isSupported) {
            return;
        }
        if (sSender == null) {
            return;
        }
        // With no chain, the event is sent directly and is not null-checked here.
        if (handler == null) {
            sSender.send(event.name, event.getParams().toJson());
            return;
        }
        // Let each handler in the chain enrich the event; stop at the first failure, then send.
        while (handler != null) {
            try {
                handler.handleTrackEvent(event);
                handler = handler.getNextHandler();
            } catch (Exception unused) {
                break;
            }
        }
        sSender.send(event.name, event.getParams().toJson());
    }

    public static void log(Event event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 2661).isSupported) {
            return;
        }
        if (sSender == null) {
            return;
        }
        if (event == null) {
            return;
        }
        try {
            sSender.send(event.name, event.getParams().toJson());
        } catch (Throwable unused) {
        }
    }
}
