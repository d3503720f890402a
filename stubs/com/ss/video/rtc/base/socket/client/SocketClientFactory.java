// Stand-in for the RTC SDK's signalling socket factory (com.ss.video.rtc.base, the maker's RTC
// engine, not served): makes the socket client for a server address and its options.
package com.ss.video.rtc.base.socket.client;

import com.ss.video.rtc.base.socket.engineio.client.Transport;

import java.util.Map;

public class SocketClientFactory {

    public static class Options {
        public boolean secure;
        public boolean forceNew;
        public boolean reconnection;
        public String[] transports;
        public String path;
        public int reconnectionAttempts;
        public long reconnectionDelay;
        public Map<String, String> query;
        public Map<String, Transport.Options> transportOptions;
    }

    public static SocketClient create(String uri, Options options) {
        return new SocketClient(uri, options);
    }
}
