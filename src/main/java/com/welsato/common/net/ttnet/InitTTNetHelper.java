/*
 * Performs one-time network setup for the app. It registers a Retrofit interceptor, installs the
 * Cronet adapter and TTNetDepend, and starts TTNet with a shared API hook that adds common
 * parameters at Level.L1. It then passes a log level, a base URL and a NoNullInterceptor to m. A
 * volatile flag is set only after all these steps finish, so later calls return early.
 * tryAddCronetErrCode separately copies numeric codes from Cronet error messages into a JSON
 * object.
 */
package com.welsato.common.net.ttnet;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdinstall.Level;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.m;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.base.log.HLogger;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;

import java.util.Map;

import org.json.JSONObject;

public class InitTTNetHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SharedPreferences mCronetConfigSp;
    /**
     * Single hook shared by every init. It adds common parameters at Level.L1 and waits for device
     * init, while request verification and the success and error callbacks do nothing.
     */
    private static final NetworkParams.ApiProcessHook<HttpRequestInfo> sApiProcessHook = new NetworkParams.ApiProcessHook<HttpRequestInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 添加通用的参数
         *
         * @param url              请求的URL地址
         * @param needCommonParams 是否需要添加通用参数
         * @return 返回添加好通用参数的URL地址
         */
        @Override
        public String addCommonParams(String url, boolean needCommonParams) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, new Byte(needCommonParams ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2315);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // A null URL is returned as null without calling NetUtil.
            return url != null ? NetUtil.addCommonParamsWithLevel(url, needCommonParams, Level.L1) : null;
        }

        /**
         * 添加一些通用参数设置
         *
         * @param commonParamsMap 存放参数的Map
         * @param post            是否是POST请求
         */
        @Override
        public void putCommonParams(Map<String, String> commonParamsMap, boolean post) {
            if (PatchProxy.proxy(new Object[]{commonParamsMap, new Byte(post ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2314).isSupported) {
                return;
            }
            NetUtil.putCommonParamsWithLevel(commonParamsMap, post, Level.L1);
        }

        /**
         * 如果deviceId为0则等待它的产生
         */
        @Override
        public void onTryInit() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2316).isSupported) {
                return;
            }
            AppLog.tryWaitDeviceInit();
        }

        /**
         * 添加请求验证参数，也可以是其他。。。
         *
         * @param host     请求host
         * @param needHost 是否需要添加host
         * @param args     其他参数
         * @return 返回添加好的URL地址
         */
        @Override
        public String addRequestVertifyParams(String host, boolean needHost, Object... args) {
            // Returns host unchanged and ignores needHost and args.
            return host;
        }

        /**
         * 请求成功回调
         */
        @Override
        public void handleApiOk(String s, long l, HttpRequestInfo httpRequestInfo) {

        }

        /**
         * 请求失败回调
         */
        @Override
        public void handleApiError(String s, Throwable throwable, long l, HttpRequestInfo httpRequestInfo) {

        }
    };

    /**
     * Set only at the very end of initTtnet. An exception thrown by tryInitTTNet or the m calls
     * leaves it false, so a later call runs the whole setup again.
     */
    private static volatile boolean sInitTTNet = false;

    public static boolean isTTNetInit() {
        return sInitTTNet;
    }

    public static void initTtnet(Context context, Application app) {
        if (PatchProxy.proxy(new Object[]{context, app}, null, changeQuickRedirect, true, 2319).isSupported) {
            return;
        }
        // The debug flag comes from NCAppContext and controls the log level chosen in the
        // three-argument overload.
        boolean isDebug = NCAppContext.getInstance().isDebug();
        initTtnet(context, app, isDebug);
    }

    public static void initTtnet(Context context, Application app, boolean isDebug) {
        if (PatchProxy.proxy(new Object[]{context, app, new Byte(isDebug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2318).isSupported) {
            return;
        }
        if (sInitTTNet) {
            return;
        }
        // Retrofit中添加拦截器
        RetrofitUtils.addInterceptor(new Wait4DidInterceptor());

        // A failure while injecting Cronet or setting the dependency is only logged, and
        // tryInitTTNet still runs afterwards.
        try {
            CronetDependAdapter.inJect();
            TTNetInit.setTTNetDepend(TTNetDepend.inst());
        } catch (Throwable e) {
            HLogger.tag("InitTTNetHelper").e(e);
        }

        TTNetInit.tryInitTTNet(context, app, sApiProcessHook, new TTNetMonitorHook(), null, true);

        // hrpc init
        m.a(isDebug ? LogLevel.VERBOSE : LogLevel.NONE);
        m.a(app, m.d().a("https://api.service.example/").a(false).a());
        m.a(new NoNullInterceptor());

        sInitTTNet = true;
    }

    /**
     * Each call wraps the handler in a new ErrorInterceptor and passes it to m.a, so calling it
     * twice passes two interceptors.
     */
    public static void setErrorHandler(NetErrorHandler netErrorHandler) {
        if (PatchProxy.proxy(new Object[]{netErrorHandler}, null, changeQuickRedirect, true, 2320).isSupported) {
            return;
        }
        m.a(new ErrorInterceptor(netErrorHandler));
    }

    /**
     * Does nothing when throwable or baseInfo is null or the message is empty. Each code is stored
     * as a string, and only when at least one character was collected.
     */
    public static void tryAddCronetErrCode(Throwable throwable, JSONObject baseInfo) {
        if (PatchProxy.proxy(new Object[]{throwable, baseInfo}, null, changeQuickRedirect, true, 2317).isSupported || throwable == null || baseInfo == null) {
            return;
        }
        try {
            String errMsg = throwable.getMessage();
            if (StringUtils.isEmpty(errMsg)) {
                return;
            }

            final int len = errMsg.length();
            int idxErrCode = errMsg.indexOf("ErrorCode=");
            //errMsg in cronet: "neterror" quic::QuicErrorCode ErrorCode=-120 InternalErrorCode=0"
            if (idxErrCode != -1) {
                StringBuilder strBuilder = new StringBuilder();
                // Scans from just after the key. It skips space characters, collects '-' and
                // digits, and stops at the first other character. Example: "ErrorCode= -3x" yields
                // "-3".
                for (int i = idxErrCode + "ErrorCode=".length(); i < len; i++) {
                    char c = errMsg.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    } else if (c == '-' || Character.isDigit(c)) {
                        strBuilder.append(c);
                    } else {
                        break;
                    }
                }

                if (strBuilder.length() > 0) {
                    baseInfo.put("cronet_error_code", strBuilder.toString());
                }
            }

            int idxInternalErrCode = errMsg.indexOf("InternalErrorCode=");
            if (idxInternalErrCode != -1) {
                StringBuilder strBuilder = new StringBuilder();
                for (int i = idxInternalErrCode + "InternalErrorCode=".length(); i < len; i++) {
                    char c = errMsg.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    } else if (c == '-' || Character.isDigit(c)) {
                        strBuilder.append(c);
                    } else {
                        break;
                    }

                }

                if (strBuilder.length() > 0) {
                    baseInfo.put("cronet_internal_error_code", strBuilder.toString());
                }
            }
        } catch (Throwable t) {
            HLogger.tag("InitTTNetHelper").e(t);
        }
    }
}
