/*
 * Implements the host network service on the TTNet Retrofit stack: plain HTTP requests run on the
 * calling thread or on an IO thread with a listener, uploads are enqueued with progress reports,
 * and websocket clients are built by reflection. Both HTTP paths follow the same steps before
 * sending: split the URL into base, relative path and query map, turn the request's header map
 * into Header objects, build a RequestContext from the request's timeouts, and register a cancel
 * executor on the request. In both paths, response headers that share a name are merged into one
 * comma-joined value. Failures are reported as a code plus a "class:message,code" text rather than
 * thrown.
 */
package com.bytedance.bdp.service.plug.network.ttnet;

import android.content.Context;
import android.util.Pair;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.JsonUtils;
import com.bytedance.bdp.serviceapi.defaults.network.BdpCancelExecutor;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponseListener;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IMessageReceiveListener;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IWsClient;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.platform.godzilla.crash.knot.StringKnot;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.http.RequestContext;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.tt.miniapphost.AppBrandLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BdpNetworkServiceTTNetImpl implements BdpNetworkService {
    /**
     * Runs the request on the calling thread and reports outcomes through the returned BdpResponse
     * rather than by throwing. An empty URL yields only the message "url is null". An unparseable
     * URL yields code -1. When no service can be created, resp comes back with only its defaults.
     */
    @Override
    public BdpResponse request(Context context, final BdpRequest req) {

        BdpResponse resp = new BdpResponse();
        if (StringUtils.isEmpty(req.getUrl())) {
            resp.setMessage("url is null");
            return resp;
        }
        byte[] requestData = req.getData();
        // A missing body is sent as an empty array, so each body-carrying call below gets a
        // TypedByteArray.
        if (requestData == null) {
            requestData = new byte[]{};
        }

        RequestContext requestContext = getRequestContext(req);
        requestContext.force_handle_response = true;

        List<Header> headers = new ArrayList<Header>();
        // Headers are added in the map's iteration order; a null or empty map adds none here.
        if (req.getHeaders() != null && !req.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : req.getHeaders().entrySet()) {
                headers.add(new Header(entry.getKey(), entry.getValue()));
            }
        }

        Pair<String, String> pair;
        LinkedHashMap<String, String> queryMap = new LinkedHashMap<>();
        try {
            // parseUrl fills queryMap with the URL's query parameters and returns the base URL and
            // relative path; the LinkedHashMap keeps the parameters in insertion order.
            pair = UrlUtils.parseUrl(req.getUrl(), queryMap);
        } catch (IOException e) {
            // e.getClass() prints as "class " plus the class name, so the message reads like
            // "class java.io.IOException:" followed by the exception text and ",-1".
            resp.setMessage(e.getClass() + ":" + e.getMessage() + "," + -1);
            resp.setCode(-1);
            resp.setThrowable(e);
            return resp;
        }
        String baseUrl = pair.first;
        String relativeUrl = pair.second;
        BdpNetworkTTNetApi apiService;
        apiService = RetrofitUtils.createSsService(baseUrl, BdpNetworkTTNetApi.class);
        // If createSsService returns null, the whole call block is skipped and resp is returned
        // without a code or message.
        if (apiService != null) {
            Call<TypedInput> call;
            int methodNum = 0;
            String method = req.getMethod();
            boolean addCommonParam = req.isNeedAddCommonParam();
            // POST and any name not listed here, such as PATCH, map to -1 and are sent through
            // post with the body. Matching is case-sensitive, so "get" in lower case is also sent
            // through post.
            switch (method) {
                case "GET":
                    methodNum = 0;
                    break;
                case "PUT":
                    methodNum = 1;
                    break;
                case "DELETE":
                    methodNum = 2;
                    break;
                case "OPTIONS":
                    methodNum = 3;
                    break;
                case "HEAD":
                    methodNum = 4;
                    break;
                default:
                    methodNum = -1;
                    break;
            }

            switch (methodNum) {
                case 0:
                    // GET and HEAD carry no body; requestData is attached only for PUT, DELETE,
                    // OPTIONS and the post fallback.
                    call = apiService.getRaw(Integer.MAX_VALUE, relativeUrl, queryMap, headers, requestContext, addCommonParam);
                    break;
                case 1:
                    call = apiService.put(Integer.MAX_VALUE, relativeUrl, queryMap, new TypedByteArray(null, requestData), headers, requestContext, addCommonParam);
                    break;
                case 2:
                    call = apiService.delete(Integer.MAX_VALUE, relativeUrl, queryMap, new TypedByteArray(null, requestData), headers, requestContext, addCommonParam);
                    break;
                case 3:
                    call = apiService.options(Integer.MAX_VALUE, relativeUrl, queryMap, new TypedByteArray(null, requestData), headers, requestContext, addCommonParam);
                    break;
                case 4:
                    // HEAD adds Accept-Encoding: identity to the headers sent with this call.
                    headers.add(new Header("Accept-Encoding", "identity"));
                    call = apiService.head(Integer.MAX_VALUE, relativeUrl, queryMap, headers, requestContext, addCommonParam);
                    break;
                default:
                    call = apiService.post(Integer.MAX_VALUE, relativeUrl, queryMap, new TypedByteArray(null, requestData), headers, requestContext, addCommonParam);
                    break;
            }
            try {
                // The cancel executor holds the Call only weakly, so the request object does not
                // keep the Call reachable, and doCancel does nothing once the Call is collected.
                // It is registered before execute so that a cancel from another thread can reach
                // the running call.
                final WeakReference<Call<TypedInput>> weakRef = new WeakReference<>(call);
                req.setCancelExecutor(new BdpCancelExecutor() {
                    @Override
                    public void doCancel() {
                        Call<TypedInput> callObject = weakRef.get();
                        if (callObject != null) {
                            callObject.cancel();
                        }
                    }
                });
                SsResponse<TypedInput> response = call.execute();
                Response originalResponse = response.raw();
                // headers
                List<Header> headerList = originalResponse.getHeaders();
                if (headerList != null) {
                    for (Header header : headerList) {
                        String headerName = header.getName();
                        String headerValue = header.getValue();
                        // Repeated names are joined in arrival order; for example, Set-Cookie
                        // "a=1" then "b=2" becomes "a=1,b=2". A name already mapped to null is
                        // overwritten rather than joined.
                        if (resp.getHeaders().containsKey(headerName)) {
                            if (resp.getHeaders().get(headerName) == null) {
                                resp.getHeaders().put(headerName, headerValue);
                            } else {
                                resp.getHeaders().put(headerName, resp.getHeaders().get(headerName) + "," + headerValue);
                            }
                        } else {
                            resp.getHeaders().put(headerName, headerValue);
                        }
                    }
                }
                // code and message
                resp.setCode(response.code());
                resp.setMessage(response.raw().getReason());
                // body
                if (response.code() == 200) {
                    if (response.body() == null) {
                        resp.setBody(null);
                    } else {
                        if (response.body() instanceof TypedInput) {
                            TypedInput typedInput = response.body();
                            InputStream inputStream = typedInput.in();
                            resp.setBody(inputStream);
                            resp.setContentLength(originalResponse.getBody().length());
                        }
                    }
                } else {
                    if (response.errorBody() == null) {
                        resp.setBody(null);
                    } else {
                        if (response.errorBody() instanceof TypedInput) {
                            TypedInput typedInput = response.errorBody();
                            InputStream errorStream = typedInput.in();
                            resp.setBody(errorStream);
                            resp.setContentLength(response.errorBody().length());
                        }
                    }
                }

            } catch (HttpResponseException e) {
                resp.setMessage(e.getClass() + ":" + e.getMessage() + "," + e.getStatusCode());
                resp.setCode(e.getStatusCode());
                resp.setThrowable(e);
            } catch (CronetIOException e) {
                resp.setMessage(e.getClass() + ":" + e.getMessage() + "," + e.getStatusCode());
                resp.setCode(e.getStatusCode());
                resp.setThrowable(e);
            } catch (Exception e) {
                resp.setMessage(e.getClass() + ":" + e.getMessage() + "," + -1);
                resp.setCode(-1);
                resp.setThrowable(e);
            }
        }
        return resp;
    }

    /**
     * Runs the synchronous request on BdpThreadService's IO executor and delivers the result to
     * the listener on that same thread; with a null listener the result is dropped.
     */
    @Override
    public void request(final Context context, final BdpRequest req, final BdpResponseListener listener) {
        BdpManager.getInst().getService(BdpThreadService.class).executeIO(new Runnable() {
            @Override
            public void run() {
                BdpResponse resp = request(context, req);
                if (listener != null) {
                    listener.onResponse(resp);
                }
            }
        });
    }

    /**
     * Returns null when the websocket class is absent, cannot be constructed, or is not an
     * IWsClient; otherwise it wraps the client in BdpWsClientImpl. The receive listener holds back
     * connected, closed and failed reports from onConnection and saves their URL and data;
     * onFeedBackLog later dispatches the connected or closed state using what was saved.
     */
    @Override
    public BdpWsClient createWsClient(final BdpWsClient.OnStateChangeListener listener) {
        BdpWsClientImpl bdpWsClient = null;
        IWsClient wsClient;
        try {
            wsClient = tryResolveWsClient(new IMessageReceiveListener() {

                // URL and JSON text of the last held-back connection state, read by onFeedBackLog;
                // both stay null until such a state arrives.
                private String mURL;
                private String mJSON;

                private final int STATE_CONNECTED = 4;

                private final int STATE_CLOSED = 3;
                private final int STATE_FAILED = 2;

                @Override
                public void onConnection(int state, String url, JSONObject data) {
                    AppBrandLogger.d("bdp_BdpNetworkServiceTTNetImpl", "onConnection:", state);
                    if (listener == null) {
                        return;
                    }
                    // A null data object is passed on as the text "{}".
                    String json = "{}";
                    if (data != null) {
                        json = String.valueOf(data);
                    }

                    // 处理 state为 connected  failed  close 3种类型的 状态处理
                    if (STATE_CONNECTED == state || STATE_CLOSED == state || STATE_FAILED == state) {
                        mURL = url;
                        mJSON = json;
                    } else {
                        // Any other state number goes straight to the listener with the data text.
                        listener.onConnStateChange(state, url, json);
                    }
                }

                @Override
                public void onMessage(byte[] data, int type) {
                    AppBrandLogger.d("bdp_BdpNetworkServiceTTNetImpl", "onMessage:", type);
                    if (listener == null) {
                        return;
                    }
                    // The raw type is mapped through originType2SocketDataType before it reaches
                    // the listener.
                    listener.onMessage(data, originType2SocketDataType(type));
                }

                @Override
                public void onFeedBackLog(String log) {
                    AppBrandLogger.d("bdp_BdpNetworkServiceTTNetImpl", "onFeedBackLog:", log);
                    if (listener == null) {
                        return;
                    }
                    // The feedback log is parsed as JSON; a log without ws_state, or with a value
                    // of -1, is ignored.
                    JSONObject wsFeedback = JsonUtils.safeToJsonObj(log);
                    int wsState = wsFeedback.optInt("ws_state", -1);
                    if (wsState == -1) {
                        return;
                    }

                    // 只分发建连成功和关闭两种状态
                    if (wsState == 0) {
                        boolean usingQuic = wsFeedback.optBoolean("using_quic");
                        String transportProtocol;
                        // The transport name is "quic" when using_quic is true and "tcp"
                        // otherwise, including when the key is absent.
                        if (usingQuic) {
                            transportProtocol = "quic";
                        } else {
                            transportProtocol = "tcp";
                        }

                        // The connected event reuses the data saved by onConnection, extended with
                        // the raw response header, the transport name and the whole feedback
                        // object under __MP_LOG.
                        JSONObject respHeader = JsonUtils.safeToJsonObj(mJSON);
                        JsonUtils.safePutStr(respHeader, "__MP_RESP_HEADER", wsFeedback.optString("response_header"));
                        JsonUtils.safePutStr(respHeader, "__MP_TRANSPORT_PROTOCOL", transportProtocol);
                        JsonUtils.safePutObj(respHeader, "__MP_LOG", wsFeedback);

                        // 回调之前此 状态的分发
                        listener.onConnStateChange(STATE_CONNECTED, mURL, String.valueOf(respHeader));

                    }

                    // ws_state 1 or 3 sends STATE_CLOSED with the ws_error text in place of a JSON
                    // body; values other than 0, 1 and 3 are dropped.
                    if (wsState == 1 || wsState == 3) {
                        String errMsg = wsFeedback.optString("ws_error");
                        listener.onConnStateChange(STATE_CLOSED, mURL, errMsg);
                    }

                }
            });
            // A null here means the class was found but the instance is not an IWsClient.
            if (wsClient == null) {
                return bdpWsClient;
            }
        } catch (Throwable t) {
            return bdpWsClient;
        }
        bdpWsClient = new BdpWsClientImpl(wsClient);
        return bdpWsClient;
    }

    /**
     * Passes types 1 and 2 through unchanged and maps every other value to 0; for example, 5
     * becomes 0.
     */
    public static int originType2SocketDataType(int type) {
        if (type == 1) {
            return 1;
        } else if (type == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Sends the body with post regardless of the request's method, and reports progress and the
     * result through callBack. An empty or unparseable URL fails at once on the calling thread;
     * later outcomes arrive in the enqueue callbacks.
     */
    @Override
    public void upload(final BdpRequest req, final UploadCallBack callBack) {
        if (StringUtils.isEmpty(req.getUrl())) {
            callBack.onFail(null, -1, "url is null");
            return;
        }

        RequestContext requestContext = getRequestContext(req);
        requestContext.force_handle_response = true;

        List<Header> headers = new ArrayList<Header>();
        if (req.getHeaders() != null && !req.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : req.getHeaders().entrySet()) {
                headers.add(new Header(entry.getKey(), entry.getValue()));
            }
        }

        byte[] requestData = req.getData();
        if (requestData == null) {
            requestData = new byte[]{};
        }

        Pair<String, String> pair;
        LinkedHashMap<String, String> queryMap = new LinkedHashMap<>();
        try {
            pair = UrlUtils.parseUrl(req.getUrl(), queryMap);
        } catch (IOException e) {
            callBack.onFail(e, -1, e.getClass() + ":" + e.getMessage() + "," + -1);
            return;
        }
        String baseUrl = pair.first;
        String relativeUrl = pair.second;
        BdpNetworkTTNetApi apiService;
        apiService = RetrofitUtils.createSsService(baseUrl, BdpNetworkTTNetApi.class);
        boolean addCommonParam = req.isNeedAddCommonParam();
        // BdpTypedByteArray calls callBack.onProgress as the body is written, so progress reports
        // arrive before onResponse.
        Call<TypedInput> call = apiService.post(Integer.MAX_VALUE, relativeUrl, queryMap, new BdpTypedByteArray(null, requestData, callBack), headers, requestContext, addCommonParam);

        final WeakReference<Call<TypedInput>> weakRef = new WeakReference<>(call);
        req.setCancelExecutor(new BdpCancelExecutor() {
            @Override
            public void doCancel() {
                Call<TypedInput> callObject = weakRef.get();
                if (callObject != null) {
                    callObject.cancel();
                }
            }
        });

        call.enqueue(new Callback<TypedInput>() {
            @Override
            public void onResponse(Call<TypedInput> call, SsResponse<TypedInput> response) {
                try {
                    String resp = "";
                    byte[] buf = new byte[1024 * 4];
                    int len = 0;
                    final List<Header> respHeaders = response.raw().getHeaders();
                    // Status 200 reads body(); any other status reads errorBody(). The whole
                    // stream is collected before the text is built.
                    InputStream inputStream = response.code() == 200 ? response.body().in() : response.errorBody().in();
                    // decode the whole body at once so multi-byte characters split across reads stay intact
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    while ((len = inputStream.read(buf, 0, buf.length)) > 0) {
                        body.write(buf, 0, len);
                    }
                    // An empty body leaves resp as the empty string.
                    if (body.size() > 0) {
                        resp = new_java_lang_String_by_knot(body.toByteArray(), 0, body.size());
                    }
                    LinkedHashMap<String, String> resultHeader = new LinkedHashMap<>();
                    if (respHeaders != null) {
                        for (Header header : respHeaders) {
                            String headerName = header.getName();
                            String headerValue = header.getValue();
                            if (resultHeader.containsKey(headerName)) {
                                if (resultHeader.get(headerName) == null) {
                                    resultHeader.put(headerName, headerValue);
                                } else {
                                    resultHeader.put(headerName, resultHeader.get(headerName) + "," + headerValue);
                                }
                            } else {
                                resultHeader.put(headerName, headerValue);
                            }
                        }
                    }
                    int code = response.code();
                    // headerStr is the LinkedHashMap's toString form, for example
                    // {Content-Type=text/plain, Set-Cookie=a=1,b=2}.
                    String headerStr = resultHeader.toString();
                    callBack.onSuccess(code, resp, headerStr);
                } catch (Throwable e) {
                    callBack.onFail(e, -1, e.getMessage());
                }
            }

            // Builds the string from len bytes of the array starting at start, using
            // StringKnot.newString.
            public static String new_java_lang_String_by_knot(byte[] bytes, int start, int len) {
                return StringKnot.newString(bytes, start, len);
            }

            @Override
            public void onFailure(Call<TypedInput> call, Throwable t) {
                // A cancelled call reports the fixed message "abort" with no throwable; any other
                // failure passes along the throwable and its message.
                if (call.isCanceled()) {
                    callBack.onFail(null, -1, "abort");
                } else {
                    callBack.onFail(t, -1, t.getMessage());
                }
            }
        });
    }

    /**
     * Creates the Cronet websocket client by reflection; returns null if the
     * created object is not an IWsClient.
     */
    private static IWsClient tryResolveWsClient(IMessageReceiveListener listener) throws Exception {
        Class<?> tryGetClass = null;
        try {
            tryGetClass = Class.forName("org.chromium.wschannel.WsClient");
        } catch (Throwable e) {
            // ignore
        }

        // Any failure from Class.forName is swallowed here and then reported as a
        // ClassNotFoundException.
        if (tryGetClass == null) {
            throw new ClassNotFoundException("org.chromium.wschannel.WsClient class not found");
        }

        // The class needs a constructor taking exactly one IMessageReceiveListener; if there is
        // none, NoSuchMethodException propagates to the caller.
        Object o = tryGetClass.getDeclaredConstructor(IMessageReceiveListener.class).newInstance(listener);
        if (o instanceof IWsClient) {
            return (IWsClient) o;
        }
        return null;
    }

    /**
     * Copies the connect, read and write timeouts into a new RequestContext; a null request yields
     * null.
     */
    public RequestContext getRequestContext(BdpRequest request) {
        RequestContext requestContext = null;
        if (request != null) {
            requestContext = new RequestContext();

            requestContext.timeout_connect = request.getConnectTimeOut();
            requestContext.timeout_read = request.getReadTimeOut();
            requestContext.timeout_write = request.getWriteTimeOut();
        }
        return requestContext;
    }

    /**
     * Reads input to its end into a new array; the stream is not closed.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    /**
     * Returns the byte count, or -1 when more than 2147483647 bytes (Integer.MAX_VALUE) were
     * copied, since that count does not fit in an int. The data is copied in full either way.
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        if (count > 2147483647L) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the total as a long; neither
     * stream is flushed or closed.
     */
    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

}
