/*
 * Records timestamps from OkHttp's call events into per-phase fields, derives the phase durations
 * from them, and reports a network monitoring event for a finished request. Each event callback
 * overwrites its field with the elapsed-realtime clock, and each getter returns 0 unless both ends
 * of its phase were recorded. The fields hold one call's timestamps, so a later call on the same
 * instance overwrites them. reportRequestMetric measures the time since construction on the
 * caller's thread, then builds and sends the event in an IO pool task.
 */
package com.bytedance.bdp.app.miniapp.business.net.impl;

import android.net.Uri;
import android.os.SystemClock;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.tt.miniapp.event.EventBuilder;
import com.tt.miniapp.event.EventBuilder.EventParams;
import com.tt.miniapp.util.NetworkUtils2;
import com.tt.option.net.HttpRequest;
import com.tt.option.net.HttpResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求的网络消耗统计
 */
public class OkHttpRequestMetric extends EventListener {

    /**
     * Set at construction; the outer duration in reportRequestMetric is measured from here, so it
     * includes any time before OkHttp's callStart.
     */
    private long initTime = 0L;
    /**
     * A zero in any timestamp field means its event never fired; the getters rely on this to
     * return 0 for phases that did not happen.
     */
    private long callStartTime = 0L;
    private long callEndTime = 0L;
    private long callFailedTime = 0L;

    private long dnsStartTime = 0L;
    private long dnsEndTime = 0L;

    private long connectStartTime = 0L;
    private long connectFailedTime = 0L;
    private long connectionAcquiredTime = 0L;

    private long sslStartTime = 0L;
    private long sslEndTime = 0L;

    private long requestStartTime = 0L;
    private long requestEndTime = 0L;

    private long responseStartTime = 0L;
    private long responseEndTime = 0L;

    public OkHttpRequestMetric() {
        initTime = now();
    }

    private long now() {
        // elapsedRealtime is monotonic milliseconds since boot, so the differences are not
        // affected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    /**
     * dns 解析消耗
     */
    public long getDnsDuration() {
        // When the DNS events do not fire, for example on a reused connection, both stamps stay 0
        // and the duration is 0.
        if (dnsStartTime > 0 && dnsEndTime > 0) {
            return dnsEndTime - dnsStartTime;
        }
        return 0;
    }

    /**
     * 连接耗时 成功或失败
     */
    public long getConnectDuration() {
        // A success is measured up to connectionAcquired, since connectEnd records nothing; if no
        // connection was acquired, a connect failure ends the span. For example, start 100 and
        // acquired 180 give 80.
        if (connectStartTime > 0 && connectionAcquiredTime > 0) {
            return connectionAcquiredTime - connectStartTime;
        }
        if (connectStartTime > 0 && connectFailedTime > 0) {
            return connectFailedTime - connectStartTime;
        }
        return 0;
    }

    /**
     * SSL 耗时
     */
    public long getSslDuration() {
        if (sslStartTime > 0 && sslEndTime > 0) {
            return sslEndTime - sslStartTime;
        }
        return 0;
    }

    /**
     * 发送请求消耗的耗时
     */
    public long getSendDuration() {
        // requestEndTime is written by both requestHeadersEnd and requestBodyEnd, so with a body
        // the span ends at the body's end; for example, headers start 500 and body end 530 give
        // 30.
        if (requestStartTime > 0 && requestEndTime > 0) {
            return requestEndTime - requestStartTime;
        }
        return 0;
    }

    /**
     * 上请求到服务器返回首包前 耗时
     */
    public long getWaitDuration() {
        // Time from the last request byte sent to the start of the response headers; for example,
        // request end 530 and response start 610 give 80.
        if (requestEndTime > 0 && responseStartTime > 0) {
            return responseStartTime - requestEndTime;
        }
        return 0;
    }

    /**
     * 服务器返回的数据接收耗时
     */
    public long getRecvDuration() {
        // responseEndTime is written at headers end and again at body end, so the span covers the
        // body whenever the body was read.
        if (responseStartTime > 0 && responseEndTime > 0) {
            return responseEndTime - responseStartTime;
        }
        return 0;
    }


    /**
     * okhttp 请求消耗时长 （若请求失败 为失败时间）
     */
    public long getCallDuration() {
        // A completed call takes precedence over a failure; if neither end fired, the result is 0.
        if (callStartTime > 0 && callEndTime > 0) {
            return callEndTime - callStartTime;
        }

        if (callStartTime > 0 && callFailedTime > 0) {
            return callFailedTime - callStartTime;
        }
        return 0;
    }


    /**
     * 上报网络监控
     *
     * @param appContext  上下文对象
     * @param requestType TTNET okhttp3
     */
    public void reportRequestMetric(
            final BdpAppContext appContext,
            final String from,
            final String requestType,
            final int tmpPrefetchStatus,
            final HttpRequest request,
            final HttpResponse response) {
        // Without a context no event is reported.
        if (appContext == null) {
            return;
        }

        // The outer duration is taken here on the caller's thread, before the hand-off to the
        // pool, so time spent queued is not counted.
        long netDuration = (now() - initTime);
        final long finalDuration = netDuration;

        BdpPool.execute(BdpTask.TaskType.IO, new Runnable() {
            @Override
            public void run() {
                // 区分预加载和实际请求的 数据上报
                reportRequestMetricInner(appContext, from, requestType, tmpPrefetchStatus, request, response, finalDuration);
            }
        });
    }

    public void reportRequestMetricInner(
            final BdpAppContext appContext,
            final String from,
            final String requestType,
            final int tmpPrefetchStatus,
            final HttpRequest request,
            final HttpResponse response,
            final long duration) {
        Uri uri = Uri.parse(request.getUrl());
        // Requests whose host equals the host of this fixed URL are not reported.
        if (uri.getHost().equals(Uri.parse("https://api.example").getHost())) {
            return;
        }
        EventParams eventParams = EventBuilder.create("mp_net_monitor", appContext, null, null)
                .put("prefetch", Integer.valueOf(tmpPrefetchStatus))
                .put("from", from)
                .put("method", request.getMethod())
                .put("scheme", uri.getScheme())
                .put("host", uri.getHost())
                .put("path", uri.getPath())
                .put("net_code", response.getCode())
                .put("net_available", NetworkUtils2.isNetworkAvailable(appContext.getApplicationContext()))
                .put("net_type", NetworkUtils2.getNetworkType(appContext.getApplicationContext()))
                .put("net_lib", requestType);
        // A prefetch status of 1, or the ttnet library, gets only the outer duration from
        // construction to reporting. All other requests get the per-phase durations, and their
        // exe_duration runs from callStart to callEnd or callFailed instead.
        if (tmpPrefetchStatus == 1 || "ttnet".equals(requestType)) {
            // ttnet 或 预加载 仅用外层网络耗时
            eventParams.put("exe_duration", duration)
                    .report();
        } else {
            eventParams.put("dns_duration", getDnsDuration())
                    .put("ssl_duration", getSslDuration())
                    .put("connect_duration", getConnectDuration())
                    .put("send_duration", getSendDuration())
                    .put("wait_duration", getWaitDuration())
                    .put("recv_duration", getRecvDuration())
                    .put("exe_duration", getCallDuration())
                    .report();
        }
    }

    // ================ EventListener 事件 ===========================================

    @Override
    public void callStart(Call call) {
        callStartTime = now();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStartTime = now();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        dnsEndTime = now();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        connectStartTime = now();
    }

    @Override
    public void secureConnectStart(Call call) {
        sslStartTime = now();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        sslEndTime = now();
    }

    /**
     * Not stamped; getConnectDuration ends a successful connect at connectionAcquired instead.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException exception) {
        connectFailedTime = now();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        connectionAcquiredTime = now();
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
    }

    @Override
    public void requestHeadersStart(Call call) {
        requestStartTime = now();
    }

    @Override
    public void requestBodyStart(Call call) {
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        requestEndTime = now();

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // For a request without a body this is the last write; with a body, requestBodyEnd
        // replaces it later.
        requestEndTime = now();
    }

    @Override
    public void responseHeadersStart(Call call) {
        responseStartTime = now();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        responseEndTime = now();
    }

    @Override
    public void responseBodyStart(Call call) {
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Overwrites the header-end stamp so that the receive span includes the body.
        responseEndTime = now();
    }

    @Override
    public void callEnd(Call call) {
        callEndTime = now();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Used with callStart in getCallDuration only when callEnd never fired.
        callFailedTime = now();
    }
}
