/*
 * Fetches a config from a decision server for a room and keeps the result in one shared instance.
 * requestConfig checks its arguments, then calls requestConfigInternal up to three times. Each
 * call cancels any pending request whose id onUUIDGen recorded. It then sends a ConfigRequestModel
 * built from mHost and the shared host-to-IP map, and the callbacks copy the response into
 * mGreyInfo and set requestConfigSuccess. Changes from setDnsResults and setDecisionServerHost
 * reach only requests built after those calls.
 */
package com.ss.video.rtc.oner.configure;

import com.ss.video.rtc.base.net.RtcNet;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.net.ConfigResponseModel;
import com.ss.video.rtc.oner.net.request.ConfigRequestModel;
import com.ss.video.rtc.oner.report.OnerReport;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigManager {
    public static enum EngineType {
        AGORA, BYTE
    }

    /**
     * Holds the app, room, user, token and engine provider from the last response that was
     * handled; onResponse writes the string fields directly and the provider through setProvider.
     */
    public class GreyInfo {
        // appId  roomId userId  provider token
        public String mAppId = null;
        public String mRoomId = null;
        public String mUserId = null;
        /**
         * Starts as BYTE and keeps its current value when a response names a provider other than
         * agora or byte.
         */
        private EngineType mProvider = EngineType.BYTE;
        public String mToken = null;

        public void setAppId(String appId) {
            mAppId = appId;
        }

        public void setRoomId(String roomId) {
            mRoomId = roomId;
        }

        public void setUserId(String userId) { mUserId = userId;}

        public void setProvider(EngineType provider) {
            mProvider = provider;
        }

        public void setToken(String token) {
            mToken = token;
        }

        public String getAppId() {
            return mAppId;
        }

        public String getRoomId() {
            return mRoomId;
        }

        public String getUserId() {return mUserId;}

        public EngineType getProvider() {
            return mProvider;
        }

        public String getToken() { return mToken;}
    }

    private String mHost = "decision.rtc.example";

    public String configRequestUUID = null;
    public String mCallDnsLog = null;

    public GreyInfo mGreyInfo = new GreyInfo();

    public boolean requestConfigSuccess = false;
    /**
     * Keys are compared ignoring case, so "Host.A" and "host.a" share one entry; this same map
     * object is handed to every ConfigRequestModel and returned by getDnsResults.
     */
    private Map<String, List<String>> mHost2IPList = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private ConfigManager() {
    }

    public static ConfigManager instance() {
        return ConfigureManagerSingletonHelper.INSTANCE;
    }

    /**
     * Requests the config, trying up to three times.
     *
     * @return 0 on success, -1 if every attempt failed, -2 if a parameter is null
     */
    public int requestConfig(String token, String appId, String roomId, String uid) {
        if (token == null || appId == null || roomId == null || uid == null) {
            return -2;
        }

        // The flag is read as soon as requestConfigInternal returns, so an attempt counts only if
        // onResponse has set it by then; for example, two failed attempts followed by a good third
        // returns 0.
        for (int i = 0; i < 3; i++) {
            requestConfigInternal(token, appId, roomId, uid);

            if (requestConfigSuccess) {
                return 0;
            }
        }

        return -1;
    }

    private void requestConfigInternal(String token, String appId, String roomId, String uid) {
        String host = mHost;

        // Cleared first so that a success left over from an earlier request cannot make this
        // attempt look successful.
        requestConfigSuccess = false;

        // Cancels the request whose id onUUIDGen stored, so a still-pending earlier attempt is
        // dropped before the new one is sent.
        if (configRequestUUID != null) {
            RtcNet.cancelRequest(configRequestUUID);
            configRequestUUID = null;
        }
        final long beginTime = System.currentTimeMillis();

        RtcNet.sendRequest(new ConfigRequestModel(host, appId, roomId, uid, token, mHost2IPList), new RtcNet.BaseRequestModel<ConfigResponseModel>() {
            @Override
            public void onResponse(ConfigResponseModel result, String logId) {
                // A null result returns without setting the flag, so requestConfig treats the
                // attempt as failed and tries again.
                if (result == null) {
                    return;
                }
                mGreyInfo.mAppId = result.appID;
                mGreyInfo.mRoomId = result.roomID;
                mGreyInfo.mToken = result.token;
                mGreyInfo.mUserId = result.userID;

                if ("agora".equals(result.provider)) {
                    mGreyInfo.setProvider(EngineType.AGORA);
                } else if ("byte".equals(result.provider)) {
                    mGreyInfo.setProvider(EngineType.BYTE);
                }

                // Reports code 0 with the milliseconds elapsed since beginTime; the success report
                // passes an empty string where the error report passes the token.
                OnerReport.requsetConfigFormDesicion(0,
                        String.format("appId:%s, roomId:%s, uid:%s code:%d", appId, roomId, uid, 200)+mCallDnsLog, "",
                        (int) (System.currentTimeMillis() - beginTime));

                requestConfigSuccess = true;
            }

            @Override
            public void onError(RtcNet.RequestErrTime requestErrTime, Exception e, String s, int errorCode) {
                LogUtil.error("ConfigManager", s);
                OnerReport.requsetConfigFormDesicion(-1,
                        String.format("appId:%s, roomId:%s, uid:%s code:%d", appId, roomId, uid, errorCode),
                        token, (int) (System.currentTimeMillis() - beginTime));
                requestConfigSuccess = false;
            }

            @Override
            public void onUUIDGen(String requstId) {
                configRequestUUID = requstId;
            }
        });

    }

    public GreyInfo getGreyInfo() {
        return mGreyInfo;
    }

    /**
     * Merges into the existing map: a host already present, matched ignoring case, gets its IP
     * list replaced, and all other entries are kept.
     */
    public void setDnsResults(Map<String, List<String>> results) {
        mHost2IPList.putAll(results);
    }

    public Map<String, List<String>> getDnsResults() {
        return mHost2IPList;
    }

    public void setDecisionServerHost(String host){
        mHost = host;
    }

    private static class ConfigureManagerSingletonHelper {
        public final static ConfigManager INSTANCE = new ConfigManager();
    }
}
