/*
 * Every request kind has the same four shapes. Two return the BdpResponse to the caller, and two
 * return nothing and report through a listener. In each pair, one form also takes a
 * BdpRequestOptions. Plain requests come only in the two forms without options. A WebSocket client
 * is also created here, with its state listener.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequestOptions;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponseListener;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;

import org.json.JSONObject;

import java.util.Map;

/**
 * The mini-app framework's requests on the host network: GET, form and JSON posts, multipart
 * posts and plain requests, each blocking or with a listener (called on an IO thread).
 */
public interface BdpAppNetService extends IBdpService {
    /**
     * Blocking GET; the form with no options and the form with options differ only in that extra
     * argument.
     */
    BdpResponse get(Context context, String url, Map<String, String> headers);
    BdpResponse get(Context context, String url, Map<String, String> headers, BdpRequestOptions requestOptions);
    /**
     * Listener GET forms return void, so their result reaches the caller only through the
     * listener.
     */
    void get(Context context, String url, Map<String, String> headers, BdpResponseListener listener);
    void get(Context context, String url, Map<String, String> headers, BdpRequestOptions requestOptions, BdpResponseListener listener);
    /**
     * The form post takes its fields as a plain string map next to the headers.
     */
    BdpResponse postUrlEncoded(Context context, String url, Map<String, String> headers, Map<String, String> params);
    BdpResponse postUrlEncoded(Context context, String url, Map<String, String> headers, Map<String, String> params, BdpRequestOptions requestOptions);
    void postUrlEncoded(Context context, String url, Map<String, String> headers, Map<String, String> params, BdpResponseListener listener);
    void postUrlEncoded(Context context, String url, Map<String, String> headers, Map<String, String> params, BdpRequestOptions requestOptions, BdpResponseListener listener);
    /**
     * The JSON post sends the body object given here; headers are passed separately.
     */
    BdpResponse postJSON(Context context, String url, Map<String, String> headers, JSONObject body);
    BdpResponse postJSON(Context context, String url, Map<String, String> headers, JSONObject body, BdpRequestOptions requestOptions);
    void postJSON(Context context, String url, Map<String, String> headers, JSONObject body, BdpResponseListener listener);
    void postJSON(Context context, String url, Map<String, String> headers, JSONObject body, BdpRequestOptions requestOptions, BdpResponseListener listener);
    /**
     * The multipart post takes its parts as a BdpMultipart.
     */
    BdpResponse postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart);
    BdpResponse postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart, BdpRequestOptions requestOptions);
    void postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart, BdpResponseListener listener);
    void postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart, BdpRequestOptions requestOptions, BdpResponseListener listener);
    /**
     * A plain request carries its own address, method and headers inside BdpRequest, so it takes
     * no separate url or header map.
     */
    BdpResponse request(Context context, BdpRequest request);
    void request(Context context, BdpRequest request, BdpResponseListener listener);
    /**
     * Takes only the listener that is told of state changes and needs no Context; the client it
     * returns is what the caller uses to connect.
     */
    BdpWsClient createWsClient(BdpWsClient.OnStateChangeListener listener);
}
