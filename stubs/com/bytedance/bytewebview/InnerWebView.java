// Stand-in for the web SDK's WebView base (com.bytedance.bytewebview): the platform WebView; with request
// interception on, a resource that the offline packages hold (OfflineInterceptor) is served from them before
// the page's own client is asked; its monitor record is a plain MonitorStatInfo.
package com.bytedance.bytewebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.bytewebview.monitor.MonitorStatInfo;
import com.bytedance.bytewebview.offline.OfflineInterceptor;

public class InnerWebView extends WebView {
    private boolean enableIntercept;
    private final MonitorStatInfo statInfo = new MonitorStatInfo();
    private Object monitorConfig;
    private WebViewClient client = new WebViewClient();
    private WebChromeClient chromeClient;

    public static InnerWebView newInstance(Context context) {
        return new InnerWebView(context);
    }

    public InnerWebView(Context context) {
        super(context);
        super.setWebViewClient(new Interceptor());
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new Interceptor());
    }

    public void setEnableIntercept(boolean enable) {
        enableIntercept = enable;
    }

    public MonitorStatInfo getStatInfo() {
        return statInfo;
    }

    public void setMonitorConfig(Object config) {
        monitorConfig = config;
    }

    public Object getMonitorConfig() {
        return monitorConfig;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client != null ? client : new WebViewClient();
    }

    /** The page's own client. */
    public WebViewClient getWebViewClientCompat() {
        return client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        super.setWebChromeClient(client);
    }

    public WebChromeClient getWebChromeClientCompat() {
        return chromeClient;
    }

    /** Asks the offline packages first, then hands every call on to the page's client. */
    private final class Interceptor extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse offline = enableIntercept ? OfflineInterceptor.getInstance().intercept(request.getUrl().toString()) : null;
            return offline != null ? offline : client.shouldInterceptRequest(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse offline = enableIntercept ? OfflineInterceptor.getInstance().intercept(url) : null;
            return offline != null ? offline : client.shouldInterceptRequest(view, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            client.onLoadResource(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            client.onPageCommitVisible(view, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            client.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            client.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            client.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            client.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            client.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return client.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            client.onUnhandledKeyEvent(view, event);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            client.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            client.onReceivedLoginRequest(view, realm, account, args);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return client.onRenderProcessGone(view, detail);
        }

        @Override
        public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
            client.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
