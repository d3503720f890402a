/*
 * Describes an HTTPS request to the rtc_service endpoint on the given host by filling in
 * BaseRequestModel's hooks. The query carries the app, room and user IDs and a user agent, the
 * Authorization header carries the token, and the URL is built from the host. Name resolution
 * looks the host up in a caller-supplied host-to-IP map. It falls back to the base resolver when
 * the map has no usable entry or the address fails to resolve.
 */
package com.ss.video.rtc.oner.net.request;

import android.os.Build;

import com.ss.video.rtc.base.net.BaseRequestModel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigRequestModel extends BaseRequestModel  {

    private String mAppId;
    private String mRoomId;
    private String mUid;
    private String mToken;
    private String mHosts;
    private Map<String, List<String>> mHost2IpList;

    public ConfigRequestModel(String hosts, String appId, String roomId, String uid, String token, Map<String, List<String>> host2IpList) {
        mAppId = appId;
        mRoomId = roomId;
        mUid = uid;
        mToken = token;
        mHosts = hosts;
        mHost2IpList = host2IpList;
    }

    @Override
    protected void addQueryParameter(HashMap<String, String> params) {
        params.put("appID", mAppId);
        params.put("roomID", mRoomId);
        params.put("userID", mUid);
        // The user agent is sent as a query parameter, not as a header.
        params.put("User-Agent", buildRequestUserAgent());

        // The label selector repeats the version string that also ends the user agent.
        params.put("labelSelector", "onerVersion=1.16.18");
    }

    @Override
    protected void addRequestHeader(HashMap<String, String> header) {
        // The token is sent as is, with no scheme prefix.
        header.put("Authorization", mToken);
        header.put("X-Accept-RTC", "byte");
    }

    /**
     * 自定义dns解析
     */
    @Override
    protected List<InetAddress> setCustomDnsReslov(String host) {
        try {
            String ip = null;
            // The map must be non-null, because only UnknownHostException is caught below. If a
            // host maps to two IPs, only the first one is tried.
            List<String> list = mHost2IpList.get(host);
            if (list != null && !list.isEmpty()) {
                ip = list.get(0);
            }

            if (ip != null && !ip.isEmpty()) {
                // For an IP literal, getAllByName returns the address without a lookup.
                return new ArrayList<InetAddress>(Arrays.asList(InetAddress.getAllByName(ip)));
            } else {
                return super.setCustomDnsReslov(host);
            }
        } catch (UnknownHostException e) {
            return super.setCustomDnsReslov(host);
        }
    }

    @Override
    protected String getRequestUrl() {
        return buildRequestUri();
    }

    private String buildRequestUri() {
        // mHosts is placed unchanged into the host part of the URL.
        return String.format("https://%s/rtc_service/derived/rtc", mHosts);
    }

    private String buildRequestUserAgent() {
        String ua = "android/" + Build.VERSION.SDK_INT
            + "/1.16.18";
        return ua;
    }

}
