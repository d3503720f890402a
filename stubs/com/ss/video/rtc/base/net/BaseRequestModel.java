// Stand-in for the RTC SDK's HTTP request description (com.ss.video.rtc.base, the maker's RTC
// engine, not served): a request names its URL, query parameters, headers and host resolution.
package com.ss.video.rtc.base.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRequestModel {

    protected abstract String getRequestUrl();

    protected void addQueryParameter(HashMap<String, String> params) {
    }

    protected void addRequestHeader(HashMap<String, String> header) {
    }

    /** The addresses of host; none when it does not resolve. */
    protected List<InetAddress> setCustomDnsReslov(String host) {
        try {
            return Arrays.asList(InetAddress.getAllByName(host));
        } catch (UnknownHostException e) {
            return Collections.emptyList();
        }
    }
}
