package com.bytedance.bdp.serviceapi.defaults.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's network: runs a request (blocking, or off the caller's thread), opens websockets and
 * uploads with progress. The host registers it with BdpManager.
 */
public interface BdpNetworkService extends IBdpService {

    BdpResponse request(Context context, BdpRequest req);

    void request(Context context, BdpRequest req, BdpResponseListener listener);

    BdpWsClient createWsClient(BdpWsClient.OnStateChangeListener listener);

    void upload(BdpRequest req, UploadCallBack callBack);

    interface UploadCallBack {
        void onProgress(long total, long now);

        void onSuccess(int statusCode, String response, String headers);

        void onFail(Throwable throwable, int status, String errMsg);
    }
}
