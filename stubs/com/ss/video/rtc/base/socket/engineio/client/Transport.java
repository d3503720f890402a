// Stand-in for the RTC SDK's socket transport (com.ss.video.rtc.base, the maker's RTC engine, not
// served): the options of one transport, which the stand-in socket keeps.
package com.ss.video.rtc.base.socket.engineio.client;

import com.ss.video.rtc.base.socket.engineio.client.protocolfactorys.HttpProtocolFactory;
import com.ss.video.rtc.base.socket.engineio.client.protocolfactorys.WebSocketProtocolFactory;

import java.util.Map;

public class Transport {
    public static class Options {
        public Map<String, String> hostIps;
        public String path;
        public String hostname;
        public int port;
        public WebSocketProtocolFactory.Factory webSocketFactory;
        public HttpProtocolFactory.Factory httpFactory;
        public boolean secure;
        public int policyPort;
        public boolean timestampRequests;
        public String timestampParam;
    }
}
