/*
 * Wraps the injected BdpNetworkService with GET, form-encoded POST, JSON POST and multipart POST
 * helpers. Each helper builds a BdpRequest and passes it to one of two request methods. The
 * synchronous request runs the network call on the caller's thread and then schedules result
 * monitoring on an IO task. The asynchronous one runs the call, the listener and the monitoring,
 * in that order, on an IO task. Overloads taking BdpRequestOptions apply them with configRequest
 * after the headers are set. WebSocket clients come straight from the network service.
 */
package com.bytedance.bdp.appbase.base.network;

import android.content.Context;

import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpMediaType;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequestOptions;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponseListener;
import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import kotlin.text.Charsets;

import org.json.JSONObject;

public class BdpAppNetServiceImpl implements BdpAppNetService {

    /**
     * 发起一个同步GET请求，在当前线程执行
     *
     * @param context 上下文
     * @param url 网络请求url
     * @param headers 网络请求header
     * @return 响应体
     */
    @Override
    public BdpResponse get(final Context context, final String url, final Map<String, String> headers) {
        // No body is set for GET. headers is passed as given, so handling of a null map is left to
        // BdpRequest.
        BdpRequest request = new BdpRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setHeaders(headers);
        return request(context, request);
    }

    /**
     * Same as the three-argument GET, with requestOptions applied before sending.
     */
    @Override
    public BdpResponse get(final Context context, final String url, final Map<String, String> headers, BdpRequestOptions requestOptions) {
        BdpRequest request = new BdpRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setHeaders(headers);
        request.configRequest(requestOptions);
        return request(context, request);
    }

    /**
     * 发起一个异步GET请求，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 网络请求url
     * @param headers 网络请求header
     * @param listener 结果回调
     */
    @Override
    public void get(final Context context, final String url, final Map<String, String> headers, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setHeaders(headers);
        request(context, request, listener);
    }

    /**
     * 发起一个异步GET请求，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 网络请求url
     * @param headers 网络请求header
     * @param requestOptions 请求配置
     * @param listener 结果回调
     */
    @Override
    public void get(final Context context, final String url, final Map<String, String> headers, BdpRequestOptions requestOptions, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("GET");
        request.setUrl(url);
        request.setHeaders(headers);
        request.configRequest(requestOptions);
        request(context, request, listener);
    }

    /**
     * 发起一个同步POST请求，编码方式为 application/x-www-form-urlencoded
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/x-www-form-urlencoded
     * @param params 需要POST的键值
     * @return 响应实体
     */
    @Override
    public BdpResponse postUrlEncoded(final Context context, final String url, final Map<String, String> headers, Map<String, String> params) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        // The Content-Type is added with addHeader after the caller's headers. convertMultiPart
        // instead uses replaceHeader.
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // The body is the url-encoded string in the map's iteration order: {name: "a b", q: "x&y"}
        // gives "name=a+b&q=x%26y". A null map sends an empty body. The string is plain ASCII, so
        // the platform charset used by getBytes does not change it.
        request.setData(encodeParams(params).getBytes());
        return request(context, request);
    }

    @Override
    public BdpResponse postUrlEncoded(Context context, String url, Map<String, String> headers, Map<String, String> params, BdpRequestOptions requestOptions) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // Options are applied after the form Content-Type and before the body is set.
        request.configRequest(requestOptions);
        request.setData(encodeParams(params).getBytes());
        return request(context, request);
    }

    /**
     * 发起一个异步POST请求，编码方式为 application/x-www-form-urlencoded，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/x-www-form-urlencoded
     * @param params 需要POST的键值
     * @param listener 请求结果回调
     */
    @Override
    public void postUrlEncoded(final Context context, final String url, final Map<String, String> headers, Map<String, String> params, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.setData(encodeParams(params).getBytes());

        request(context, request, listener);
    }

    /**
     * 发起一个异步POST请求，编码方式为 application/x-www-form-urlencoded，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/x-www-form-urlencoded
     * @param params 需要POST的键值
     * @param listener 请求结果回调
     * @param requestOptions 请求配置
     */
    @Override
    public void postUrlEncoded(final Context context, final String url, final Map<String, String> headers, Map<String, String> params, BdpRequestOptions requestOptions, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.configRequest(requestOptions);
        request.setData(encodeParams(params).getBytes());

        request(context, request, listener);
    }

    /**
     * 发起一个同步POST请求，编码方式为 application/json
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/json
     * @param body 请求体内容对象
     * @return 响应体
     */
    @Override
    public BdpResponse postJSON(final Context context, final String url, final Map<String, String> headers, JSONObject body) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/json");
        // A null body is sent as an empty object "{}", never as an empty payload.
        if (body == null) {
            request.setData(new JSONObject().toString().getBytes());
        } else {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // text in the JSON is sent as UTF-8.
            request.setData(body.toString().getBytes());
        }

        return request(context, request);
    }

    /**
     * 发起一个同步POST请求，编码方式为 application/json
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/json
     * @param body 请求体内容对象
     * @param requestOptions 请求配置
     * @return 响应体
     */
    @Override
    public BdpResponse postJSON(Context context, String url, Map<String, String> headers, JSONObject body, BdpRequestOptions requestOptions) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/json");
        request.configRequest(requestOptions);
        if (body == null) {
            request.setData(new JSONObject().toString().getBytes());
        } else {
            request.setData(body.toString().getBytes());
        }

        return request(context, request);
    }

    /**
     * 发起一个异步POST请求，编码方式为 application/json，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/json
     * @param body 请求体内容对象
     * @param listener 请求结果回调
     */
    @Override
    public void postJSON(final Context context, final String url, final Map<String, String> headers, JSONObject body, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/json");
        if (body == null) {
            request.setData(new JSONObject().toString().getBytes());
        } else {
            request.setData(body.toString().getBytes());
        }

        request(context, request, listener);
    }

    /**
     * 发起一个异步POST请求，编码方式为 application/json，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为application/json
     * @param body 请求体内容对象
     * @param requestOptions 请求配置
     * @param listener 请求结果回调
     */
    @Override
    public void postJSON(final Context context, final String url, final Map<String, String> headers, JSONObject body, BdpRequestOptions requestOptions, BdpResponseListener listener) {
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);
        request.setHeaders(headers);
        request.addHeader("Content-Type", "application/json");
        request.configRequest(requestOptions);
        if (body == null) {
            request.setData(new JSONObject().toString().getBytes());
        } else {
            request.setData(body.toString().getBytes());
        }

        request(context, request, listener);
    }

    /**
     * 发起一个同步POST请求，编码方式为 multipart/form-data
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为multipart/form-data
     * @param multipart POST Body
     * @return 响应体
     */
    @Override
    public BdpResponse postMultipart(final Context context, final String url, final Map<String, String> headers, final BdpMultipart multipart) {
        // convertMultiPart sets the Content-Type with the boundary itself, overriding any
        // Content-Type the caller passed.
        return request(context, convertMultiPart(url, headers, multipart));
    }

    @Override
    public BdpResponse postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart, BdpRequestOptions requestOptions) {
        BdpRequest request = convertMultiPart(url, headers, multipart);
        // Options are applied to the built request after its body and multipart Content-Type are
        // set.
        request.configRequest(requestOptions);
        return request(context, request);
    }

    /**
     * 发起一个异步POST请求，编码方式为 multipart/form-data，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为multipart/form-data
     * @param multipart POST Body
     * @param listener 结果回调
     */
    @Override
    public void postMultipart(final Context context, final String url, final Map<String, String> headers, final BdpMultipart multipart, BdpResponseListener listener) {
        request(context, convertMultiPart(url, headers, multipart), listener);
    }

    /**
     * 发起一个异步POST请求，编码方式为 multipart/form-data，在子线程执行，callback在子线程回调
     *
     * @param context 上下文
     * @param url 发送请求的URL
     * @param headers 请求的Header，可以不设置Content-Type，会自动设置为multipart/form-data
     * @param multipart POST Body
     * @param requestOptions 请求配置
     * @param listener 结果回调
     */
    @Override
    public void postMultipart(Context context, String url, Map<String, String> headers, BdpMultipart multipart, BdpRequestOptions requestOptions, BdpResponseListener listener) {
        BdpRequest request = convertMultiPart(url, headers, multipart);
        request.configRequest(requestOptions);
        request(context, request, listener);
    }

    /**
     * 发起一个同步请求
     *
     * @param context 上下文
     * @param request 请求对象
     * @return 请求结果
     */
    @Override
    public BdpResponse request(final Context context, final BdpRequest request) {
        // Blocks the calling thread until the network service returns. The monitoring task below
        // captures the same request and response and may run after this method has returned.
        final BdpResponse response = BdpManager.getInst().getService(BdpNetworkService.class).request(context, request);

        new BdpTask.Builder().onIO().runnable(new Runnable() {
            @Override
            public void run() {
                BdpNetRequestMonitor.getInstance().monitorRequestResult(context, request, response);
            }
        }).start();

        return response;
    }

    /**
     * 发起一个异步请求，在子线程中执行，callback在子线程回调
     *
     * @param context 上下文
     * @param request 请求对象
     * @param listener 请求结果回调
     */
    @Override
    public void request(final Context context, final BdpRequest request, final BdpResponseListener listener) {
        new BdpTask.Builder().onIO().runnable(new Runnable() {
            @Override
            public void run() {
                // The network call itself runs on the IO task, so this method returns before any
                // response exists.
                final BdpResponse response = BdpManager.getInst().getService(BdpNetworkService.class).request(context, request);
                if (listener != null) {
                    // The listener is called before monitoring, so if it throws, the monitoring
                    // call below is skipped. With a null listener, the request is still sent and
                    // monitored.
                    listener.onResponse(response);
                }
                BdpNetRequestMonitor.getInstance().monitorRequestResult(context, request, response);
            }
        }).start();
    }

    @Override
    public BdpWsClient createWsClient(BdpWsClient.OnStateChangeListener listener) {
        // Plain delegation; this class attaches no monitoring to WebSocket traffic.
        return BdpManager.getInst().getService(BdpNetworkService.class).createWsClient(listener);
    }

    private String encodeParams(Map<String, String> params) {
        // A null map yields an empty string, so the POST still carries an empty body.
        if (params == null) {
            return "";
        }


        StringBuilder paramsEncoded = new StringBuilder();
        // Pairs are joined with '&' in the map's iteration order, which a HashMap does not fix.
        // Keys and values must be non-null, because URLEncoder throws on null.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (paramsEncoded.length() > 0) {
                paramsEncoded.append("&");
            }
            paramsEncoded.append(queryEscape(param.getKey()));
            paramsEncoded.append('=');
            paramsEncoded.append(queryEscape(param.getValue()));
        }

        return paramsEncoded.toString();
    }

    /**
     * Form-encodes with UTF-8: spaces become '+', and '+', '%' and '&' become %2B, %25 and %26.
     * For example, "a+b %" gives "a%2Bb+%25".
     */
    private String queryEscape(String input) {
        String afterEncode;
        try {
            // The raw value is form-encoded as is, so '+' and '%' are sent literally.
            afterEncode = URLEncoder.encode(input, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback, which sends
            // the raw text, is not expected to run.
            BdpManager.getInst().getService(BdpLogService.class).e("BdpAppNetServiceImpl", "encode post k,v error");
            afterEncode = input;
        }
        return afterEncode;
    }

    /**
     * Builds a multipart/form-data POST with the string parts first, then the file parts in the
     * order they were added. part must be non-null.
     */
    private BdpRequest convertMultiPart(String url, Map<String, String> headers, BdpMultipart part) {
        BdpMultipartBody.Builder builder = new BdpMultipartBody.Builder().setType(BdpMediaType.parse("multipart/form-data"));
        Map<String, String> stringPartMap = part.getStringPartMap();
        for (Map.Entry<String, String> partEntry : stringPartMap.entrySet()) {
            builder.addFormDataPart(partEntry.getKey(), partEntry.getValue());
        }

        List<String> fileNames = part.getFilePartNames();
        List<BdpMultipart.FilePart> fileParts = part.getFileParts();

        // File names and file parts are read as parallel lists matched by index;
        // BdpMultipart.Builder keeps them the same length. Each file is sent under its field name
        // with the file's own name: field "avatar" with file /x/a.png gives filename "a.png".
        for (int i = 0; i < fileNames.size(); i++) {
            String fileName = fileNames.get(i);
            BdpMultipart.FilePart filePart = fileParts.get(i);
            builder.addFormDataPart(fileName, filePart.getFile().getName(),
                    BdpRequestBody.create(BdpMediaType.parse(filePart.getMimeType()), filePart.getFile()));
        }

        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);

        BdpMultipartBody build = builder.build();

        // The caller's headers are copied one by one; a null map simply means there are none.
        if (headers != null) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                request.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
        }

        // Replaces rather than adds, so a Content-Type from the caller never reaches the request.
        // The boundary here must match the one written inside the built body.
        request.replaceHeader("Content-Type", "multipart/form-data; boundary=" + build.boundary());
        try {
            // If serializing the body fails, the error is only logged and the request is returned
            // with no data set.
            request.setData(build.toBytes());
        } catch (IOException e) {
            BdpLogger.e("BdpAppNetServiceImpl", e);
        }

        return request;
    }
}
