// Stand-in for the cloud-message monitor's provider state (com.monitor.cloudmessage.b): ready or
// not, the message when not, and extra data.
package com.monitor.cloudmessage.b;

public final class b_2 {
    public final boolean ready;
    public final String message;
    public final Object extra;

    private b_2(boolean ready, String message, Object extra) {
        this.ready = ready;
        this.message = message;
        this.extra = extra;
    }

    public static b_2 a(boolean ready, String message, Object extra) {
        return new b_2(ready, message, extra);
    }
}
