// Stand-in for the RTC SDK's configuration (com.ss.video.rtc.engine, the maker's RTC engine and its
// configuration server, not rebuilt): the signalling domain is the address that the setting
// rtc.signaling.url gives, else rpc.base.url (this machine). No HTTP DNS: no host has addresses
// pinned. It keeps the app id, device, context, API servers and signalling host that the engine
// is given.
package com.ss.video.rtc.engine.configure;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigureManager {
    private static final ConfigureManager INSTANCE = new ConfigureManager();
    private final Map<String, List<String>> hostIps = new HashMap<>();
    private Configure cached;
    public volatile String appId;
    public volatile String deviceId;
    public volatile Context appContext;
    private volatile String[] apiServers;
    private volatile String signalingHost;

    public static class Configure {
        public ArrayList<DomainConfig> domains = new ArrayList<>();
    }

    public static ConfigureManager getInstance() {
        return INSTANCE;
    }

    public synchronized Configure getConfigure() {
        if (cached == null) {
            Uri url = Uri.parse(System.getProperty("rtc.signaling.url",
                    System.getProperty("rpc.base.url", "http://127.0.0.1:8765")));
            DomainConfig domain = new DomainConfig();
            domain.secure = "https".equals(url.getScheme());
            domain.host = url.getPort() < 0 ? url.getHost() : url.getHost() + ":" + url.getPort();
            domain.path = url.getPath() == null || url.getPath().isEmpty() ? "/" : url.getPath();
            cached = new Configure();
            cached.domains.add(domain);
        }
        Configure copy = new Configure();
        copy.domains.addAll(cached.domains);
        return copy;
    }

    public synchronized void clearCache() {
        cached = null;
    }

    public Map<String, List<String>> getHostIpMap() {
        return hostIps;
    }

    public void setApiServers(String[] servers) {
        apiServers = servers;
    }

    public void setSignalingHost(String host) {
        signalingHost = host;
    }
}
