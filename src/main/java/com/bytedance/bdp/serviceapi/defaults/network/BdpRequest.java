/*
 * Holds the settings of one outgoing HTTP call: method, URL, raw body bytes, headers, three
 * timeouts, a common-parameter flag and a cancel hook. Setters return the same object so calls can
 * be chained. Header lookup and replacement match names ignoring case, while addHeader matches
 * exactly and joins a repeated name's values with commas. configRequest copies five option fields
 * at once, and cancel forwards to whichever BdpCancelExecutor is attached at that moment.
 */
package com.bytedance.bdp.serviceapi.defaults.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BdpRequest {
    private final String TAG = "bdp_BdpRequest";
    /**
     * Defaults to GET, but getMethod reports POST once the method has been set to null or an empty
     * string.
     */
    private String method = "GET";
    private String url;
    private byte[] requestRawData;
    private final Map<String, String> headers = new HashMap<>();
    /**
     * Each timeout starts at 10 * 1000; configRequest overwrites all three together.
     */
    private long connectTimeOut = 10 * 1000;
    private long writeTimeOut = 10 * 1000;
    private long readTimeOut = 10 * 1000;

    private boolean needAddCommonParam = false;

    private BdpCancelExecutor mCancelExecutor;

    public String getMethod() {
        if (TextUtils.isEmpty(method)) {
            return "POST";
        }
        return method;
    }

    public BdpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public byte[] getData() {
        return requestRawData;
    }

    public BdpRequest setData(byte[] requestRawData) {
        this.requestRawData = requestRawData;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public BdpRequest setHeaders(Map<String, String> headers) {
        // A null map is ignored and the current headers are kept; otherwise the contents are
        // replaced by a copy, so later edits to the caller's map do not reach this request.
        if (headers == null) {
            return this;
        }
        this.headers.clear();
        this.headers.putAll(headers);
        return this;
    }

    public void addHeader(String key, String value) {
        // The match is exact and case-sensitive: adding "Accept" with "a" and then "b" stores
        // "a,b", while "accept" would become a separate entry; an existing key with a null value
        // is simply overwritten.
        if (headers.containsKey(key)) {
            //重复时候需要用逗号分割
            if (headers.get(key) == null) {
                headers.put(key, value);
            } else {
                headers.put(key, headers.get(key) + "," + value);
            }
        } else {
            headers.put(key, value);
        }
    }

    public String getHeader(String key) {
        // Returns the value of the first key equal to the argument ignoring case; if differently
        // cased duplicates exist, which one wins depends on HashMap iteration order.
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            String title = iterator.next().getKey();
            if (title.equalsIgnoreCase(key))
                return headers.get(title);
        }
        return null;
    }

    public void replaceHeader(String key, String value) {
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            String title = iterator.next().getKey();
            if (title.equalsIgnoreCase(key)) {
                // Removing through the iterator lets every case-variant be dropped during the scan
                // without a ConcurrentModificationException.
                iterator.remove();
            }
        }
        // No matching key remains, so addHeader just stores the value under the caller's spelling.
        addHeader(key, value);
    }

    public String getUrl() {
        // A null or empty URL is reported as "" so callers never receive null.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public BdpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    public BdpRequest setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public BdpRequest setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public BdpRequest setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public boolean isNeedAddCommonParam() {
        return needAddCommonParam;
    }

    public BdpRequest setNeedAddCommonParam(boolean needAddCommonParam) {
        this.needAddCommonParam = needAddCommonParam;
        return this;
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Does nothing when no executor is attached, including after removeCancelExecutor.
        if (mCancelExecutor != null) {
            mCancelExecutor.doCancel();
        }
    }

    /**
     * 删除对cancelExecutor的引用
     */
    public BdpRequest removeCancelExecutor() {
        mCancelExecutor = null;
        return this;
    }

    public BdpRequest setCancelExecutor(BdpCancelExecutor mCancelExecutor) {
        this.mCancelExecutor = mCancelExecutor;
        return this;
    }

    public BdpCancelExecutor getCancelExecutor() {
        return mCancelExecutor;
    }

    public BdpRequest configRequest(BdpRequestOptions options){
        // options is dereferenced and must not be null; method, URL, data and headers stay
        // untouched, while a null options.cancelExecutor clears any executor set earlier.
        this.needAddCommonParam = options.addCommonParams;
        this.mCancelExecutor = options.cancelExecutor;
        this.connectTimeOut = options.connectTimeout;
        this.readTimeOut = options.readTimeout;
        this.writeTimeOut = options.writeTimeout;
        return this;
    }
}
