// Stand-in for the RTC SDK's signalling domain (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): one signalling server address.
package com.ss.video.rtc.engine.configure;

public class DomainConfig {
    public boolean secure;
    public String host;
    public String path;

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host + path;
    }
}
