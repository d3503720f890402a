// Stand-in for AppLog's event-verification sender (com.ss.android.common.util, the maker's, not
// served): it keeps the verification server's address and whether events go to it; no event
// server runs here.
package com.ss.android.common.util;

public final class EventsSender {
    private static final EventsSender INSTANCE = new EventsSender();

    private volatile String etVerifyUrl = "";
    private volatile boolean senderEnable;

    private EventsSender() {
    }

    public static EventsSender inst() {
        return INSTANCE;
    }

    public void setEtVerifyUrl(String url) {
        etVerifyUrl = url == null ? "" : url;
    }

    public void setSenderEnable(boolean enable) {
        senderEnable = enable;
    }
}
