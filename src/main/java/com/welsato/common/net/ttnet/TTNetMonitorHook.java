/*
 * Turns the outcome of each monitored network request into a JSON record and reports it to the APM
 * agent. On failure, monitorApiError classifies the throwable into a status code and remote IP,
 * adds the exception class, optional stack text and any codes that tryAddCronetErrCode parses from
 * the message, and then reports both an API error and an SLA sample. On success, monitorApiOk
 * reports only an SLA sample. Both paths add CDN and HTTPS-fallback counters from the request
 * context and then call packageRequestParamters, which adds bandwidth, network-stack flags and
 * timing fields. Every method except the constructor first passes its arguments to PatchProxy and
 * runs its own body only when that result is not supported.
 */
package com.welsato.common.net.ttnet;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.connectionclass.CdnConnectionClassManager;
import com.bytedance.frameworks.baselib.network.connectionclass.ConnectionClassManager;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ttnet.HttpClient;
import com.bytedance.ttnet.config.AppConfig;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.TtnetUtil;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.base.log.HLogger;
import com.ss.android.common.util.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state; the only field is the static changeQuickRedirect that every method
 * hands to PatchProxy.
 */
public class TTNetMonitorHook implements NetworkParams.MonitorProcessHook<HttpRequestInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TTNetMonitorHook() {
    }

    @Override
    public void monitorApiError(long timeStamp, long reqFlags, String url, String monitorName,
                                HttpRequestInfo requestInfo, Throwable e) {
        if (!PatchProxy.proxy(new Object[]{timeStamp, reqFlags, url, monitorName, requestInfo, e}, this, changeQuickRedirect, false, 2350).isSupported) {
            // Any throwable raised while building or sending the record is swallowed, so a
            // monitoring failure never reaches the request path; the report for that request is
            // simply lost.
            try {
                // One-slot array used as an out parameter: checkHttpRequestException can store the
                // remote IP in ipHolder[0] while it returns the status code.
                String[] ipHolder = new String[1];
                int statusCode = NetUtils.checkHttpRequestException(e, ipHolder);
                JSONObject jsonObject = new JSONObject();
                // The exception class name is recorded whenever there is a throwable. The stack
                // text and the cronet init message are added only when the status code is 1 and
                // the APM switch ex_message_open is on.
                if (e != null && !StringUtils.isEmpty(e.getClass().getName())) {
                    jsonObject.put("ex_name", e.getClass().getName());
                    if (statusCode == 1 && ApmDelegate.getInstance().getLogTypeSwitch("ex_message_open")) {
                        String message = TtnetUtil.outputThrowableStackTrace(e);
                        if (!StringUtils.isEmpty(message)) {
                            jsonObject.put("ex_message", message);
                        }

                        String cronetInitException = HttpClient.getCronetExceptionMessage();
                        if (!StringUtils.isEmpty(cronetInitException)) {
                            jsonObject.put("cronet_init_ex_message", cronetInitException);
                        }
                    }
                }

                // Adds cronet_error_code and cronet_internal_error_code when the message carries
                // them, and does nothing for a null throwable or an empty message.
                tryAddCronetErrCode(e, jsonObject);
                // Falls back to the IP stored on the request only when the exception gave none,
                // and the CDN and https-to-http counters are read only in that branch. If
                // checkHttpRequestException filled the IP, index and httpIndex are left out.
                if (StringUtils.isEmpty(ipHolder[0]) && requestInfo != null) {
                    ipHolder[0] = requestInfo.remoteIp;
                    RequestContext context;
                    if (requestInfo.reqContext != null) {
                        context = (RequestContext) requestInfo.reqContext;
                        // Each counter is added only when it is positive, so a request that never
                        // moved to another CDN or fell back from HTTPS carries neither key.
                        if (context.cdn_request_num > 0) {
                            jsonObject.put("index", context.cdn_request_num);
                        }

                        if (context.https_to_http > 0) {
                            jsonObject.put("httpIndex", context.https_to_http);
                        }
                    }
                }

                this.packageRequestParamters(requestInfo,jsonObject);
                // The same JSON object and IP go to both the error report and the SLA report, so
                // everything added above appears in both.
                ApmAgent.monitorApiError(timeStamp, reqFlags, url, ipHolder[0], monitorName, statusCode, jsonObject);
                ApmAgent.monitorSLA(timeStamp, reqFlags, url, ipHolder[0], monitorName, statusCode, jsonObject);
            } catch (Throwable e1) {
            }

        }
    }

    @Override
    public void monitorApiOk(long timeStamp, long reqFlags, String url, String monitorName,
                             HttpRequestInfo requestInfo) {
        if (!PatchProxy.proxy(new Object[]{timeStamp, reqFlags, url, monitorName, requestInfo}, this, changeQuickRedirect, false, 2347).isSupported) {
            try {
                String ip = null;
                JSONObject jsonObject = new JSONObject();
                // A url containing &config_retry=b is flagged with log_config_retry=1. If url is
                // null, contains throws here and the catch below drops the whole report.
                if (url.contains("&config_retry=b")) {
                    jsonObject.put("log_config_retry", 1);
                }
                // ip is still null at this point, so this test reduces to requestInfo being
                // present.
                if (StringUtils.isEmpty(ip) && requestInfo != null) {
                    ip = requestInfo.remoteIp;
                    RequestContext context;
                    if (requestInfo.reqContext != null) {
                    context = (RequestContext) requestInfo.reqContext;
                        if (context.cdn_request_num > 0) {
                            jsonObject.put("index", context.cdn_request_num);
                        }

                        if (context.https_to_http > 0) {
                            jsonObject.put("httpIndex", context.https_to_http);
                        }
                    }
                }
                this.packageRequestParamters(requestInfo,jsonObject);
                // Success is reported to SLA with a fixed status code of 200, and there is no
                // monitorApiError call on this path.
                ApmAgent.monitorSLA(timeStamp, reqFlags, url, ip, monitorName, 200, jsonObject);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Adds the bandwidth quality from the general and CDN connection class managers, whether
     * Chromium networking is on in the app config, whether the cronet plugin is installed, and
     * cronet_crash fixed at false.
     */
    private void tryAddCronetSwitchAndOther(JSONObject error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 2346).isSupported) {
            if (error != null) {
                // A failure is logged and not rethrown, so packageRequestParamters still goes on
                // to its timing fields. Keys put before the failure stay in the object.
                try {
                    error.put("nt_band_width", ConnectionClassManager.getInstance().getCurrentBandwidthQuality());
                    error.put("cdn_nt_band_width", CdnConnectionClassManager.getInstance().getCurrentBandwidthQuality());
                    error.put("cronet_open", AppConfig.getInstance(NCAppContext.getAppContext()).isChromiumOpen());
                    error.put("cronet_plugin_install", TTNetDepend.inst().isCronetPluginInstalled());
                    error.put("cronet_crash", false);
                } catch (Throwable t) {
                    HLogger.tag("TTNetMonitorHook").e(t);

                }
            }

        }
    }

    /**
     * Adds nothing unless both the request info and the result object are non-null.
     */
    private void packageRequestParamters(HttpRequestInfo hri, JSONObject result){
        if (!PatchProxy.proxy(new Object[]{hri, result}, this, changeQuickRedirect, false, 2348).isSupported) {
            if (null != hri) {
                if (null != result) {
                    // Runs before the timing puts, so the switch fields are in the object even if
                    // a later put throws.
                    tryAddCronetSwitchAndOther(result);
                    try {
                        // The milestone timestamps are copied as they are stored on
                        // HttpRequestInfo, with no differences computed.
                        result.put("appLevelRequestStart", hri.appLevelRequestStart);
                        result.put("beforeAllInterceptors", hri.beforeAllInterceptors);
                        result.put("requestStart", hri.requestStart);
                        result.put("responseBack", hri.responseBack);
                        result.put("completeReadResponse", hri.completeReadResponse);
                        result.put("requestEnd", hri.requestEnd);
                        result.put("recycleCount", hri.recycleCount);
                        // The timing_* breakdown, socket reuse, byte counts, remote IP and
                        // request_log are added only when httpClientType is 0. For any other
                        // client type, only the milestones, recycleCount, req_info and download
                        // are sent.
                        if (hri.httpClientType == 0) {
                            result.put("timing_dns", hri.dnsTime);
                            result.put("timing_connect", hri.connectTime);
                            result.put("timing_ssl", hri.sslTime);
                            result.put("timing_send", hri.sendTime);
                            result.put("timing_waiting", hri.ttfbMs);
                            result.put("timing_receive", hri.receiveTime);
                            result.put("timing_total", hri.totalTime);
                            result.put("timing_isSocketReused", hri.isSocketReused);
                            result.put("timing_totalSendBytes", hri.sentByteCount);
                            result.put("timing_totalReceivedBytes", hri.receivedByteCount);
                            result.put("timing_remoteIP", hri.remoteIp);
                            result.put("request_log", hri.requestLog);
                        }

                        if (hri.extraInfo != null) {
                            result.put("req_info", hri.extraInfo);
                        }

                        result.put("download", hri.downloadFile);
                    } catch (JSONException e) {
                        // A JSONException stops the remaining puts but keeps the keys already
                        // added, and the caller still reports the record.
                        HLogger.tag("TTNetMonitorHook").e(e);
                    }

                }
            }
        }
    }


    /**
     * Static, so it reads no instance state. It scans the message separately for the digits after
     * ErrorCode= and after InternalErrorCode=, and puts each code only if one was found.
     */
    public static void tryAddCronetErrCode(Throwable t, JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{t, jsonObject}, (Object)null, changeQuickRedirect, true, 2349).isSupported) {
            if (t != null && jsonObject != null) {
                try {
                    String message = t.getMessage();
                    if (StringUtils.isEmpty(message)) {
                        return;
                    }

                    int len = message.length();
                    String preStr = "ErrorCode=";
                    int searchLen = preStr.length();
                    int ind = message.indexOf(preStr);
                    if (ind != -1) {
                        StringBuilder builder = new StringBuilder();
                        ind += searchLen;

                        // Collects '-' characters and digits after the prefix, skipping space
                        // characters, and stops at the first other character or at the end of the
                        // message. For example, "failed ErrorCode= -105, retry" gives -105, and
                        // "ErrorCode=1 2" gives 12 because inner spaces are skipped too.
                        while (true) {
                            if (ind >= len) {
                                break;
                            }

                            char item = message.charAt(ind);
                            if (Character.isSpaceChar(item)) {
                                ++ind;
                            } else {
                                if (item != 45 && !Character.isDigit(item)) {
                                    break;
                                }

                                builder.append(item);
                                ++ind;
                            }
                        }

                        // Nothing is put when the prefix is followed by neither a digit nor '-',
                        // as in "ErrorCode=abc".
                        if (builder.length() > 0) {
                            jsonObject.put("cronet_error_code", builder.toString());
                        }
                    }

                    // The second scan does not depend on the first, so a message can yield one
                    // code, both or neither. For example, "ErrorCode=-2 InternalErrorCode=7" gives
                    // -2 and 7.
                    String preStr2 = "InternalErrorCode=";
                    searchLen = preStr2.length();
                    int ind2 = message.indexOf(preStr2);
                    if (ind2 == -1) {
                        return;
                    }

                    StringBuilder builder2 = new StringBuilder();
                    ind2 += searchLen;

                    while (true) {
                        if (ind2 >= len) {
                            break;
                        }

                        char item2 = message.charAt(ind2);
                        if (Character.isSpaceChar(item2)) {
                            ++ind2;
                        } else {
                            if (item2 != 45 && !Character.isDigit(item2)) {
                                break;
                            }

                            builder2.append(item2);
                            ++ind2;
                        }
                    }

                    if (builder2.length() > 0) {
                        jsonObject.put("cronet_internal_error_code", builder2.toString());
                    }
                } catch (Throwable e) {
                    // Any failure while parsing or putting is logged with a fixed text, and keys
                    // put before it stay in the object.
                    HLogger.tag("TTNetMonitorHook").e("throwable");

                }
            }

        }
    }
}
