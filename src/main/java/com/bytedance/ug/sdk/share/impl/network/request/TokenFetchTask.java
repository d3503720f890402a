/*
 * Looks up a token through the token info endpoint and delivers the result to a callback on the
 * main thread. The URL carries the encoded token and from values plus common parameters, and the
 * JSON reply is parsed straight into FetchTokenResponse. A failure passes onError the response
 * status, -1 for a missing response or any thrown error, or -2 if the data recheck fails on the
 * main thread.
 */
package com.bytedance.ug.sdk.share.impl.network.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.network.model.FetchTokenResponse;
import com.bytedance.ug.sdk.share.impl.network.utils.ShareUrlBuilder;
import com.google.gson.GsonBuilder;

public class TokenFetchTask implements Runnable {

    private String token;
    private String from;

    public TokenCallback listener;

    public TokenFetchTask(String token, String from, TokenCallback listener) {
        this.token = token;
        this.listener = listener;
        this.from = from;
    }

    @Override
    public void run() {
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            String url = ShareUrlBuilder.buildUrl("/ug_token/info/v1/");
            StringBuilder sb = new StringBuilder(url);

            // Uri.encode escapes the values, so a token "a b" is sent as a%20b. Each parameter is
            // appended with a leading ampersand, so the query begins "?&token=".
            sb.append("?");
            // token
            sb.append("&token=").append(Uri.encode(token));
            // from
            sb.append("&from=").append(Uri.encode(from));
            // params
            ShareUrlBuilder.appendCommonParams(sb);

            // request
            String jsonStr = ShareConfigManager.getInstance().requestBody(20480, sb.toString());
            final FetchTokenResponse tokenResponse = new GsonBuilder().create().fromJson(jsonStr, FetchTokenResponse.class);


            // A non-zero status or missing data counts as an error. The status itself is passed to
            // onError, or -1 when no response was parsed.
            if (tokenResponse == null || tokenResponse.getStatus() != 0 || tokenResponse.getData() == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(tokenResponse != null ? tokenResponse.getStatus() : -1);
                        }
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is rechecked inside the posted runnable, and -2 is reported
                        // if the data is absent. On success the data object reaches the listener
                        // as its toString() text.
                        if (listener != null && tokenResponse != null && tokenResponse.getData() != null) {
                            listener.onSuccess(tokenResponse.getData().toString());
                        } else {
                            if (listener != null) {
                                listener.onError(-2);
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions reach onError(-1) and the
            // report through ShareConfigManager.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(-1);
                    }
                }
            });
            ShareConfigManager.getInstance().reportError(e);
        }

    }

    public interface TokenCallback {
        void onSuccess(String result);

        void onError(int status);
    }
}
