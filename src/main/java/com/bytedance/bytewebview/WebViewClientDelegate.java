/*
 * Supplies the default answers for WebViewContainer's page callbacks, with the same shape as the
 * platform WebViewClient but taking the container in place of the WebView. The callbacks that
 * receive a WebResourceRequest reduce it to a URL string and pass it to the older String-based
 * overloads, so a subclass that overrides only those overloads still sees both forms. By default,
 * certificate errors, client-certificate requests and HTTP auth prompts are cancelled, and form
 * data is not posted again. A Safe Browsing hit shows the platform warning page, and the other
 * hooks do nothing or return false or null.
 */
package com.bytedance.bytewebview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The type Web view client compat.
 * WebViewContainer 的 client 回调处理类
 *
 */
@SuppressWarnings("ALL")
public class WebViewClientDelegate {

    /**
     * 加载webview前的url拦截
     * @ignore
     */
    public boolean shouldOverrideUrlLoading(WebViewContainer view, WebResourceRequest request) {
        // Hands the URL string to the String overload, whose default of false lets the WebView
        // load the URL itself.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * @ignore
     */
    public WebResourceResponse shouldInterceptRequest(WebViewContainer view, WebResourceRequest request) {
        // The String overload decides, and its default null means no substitute response, so the
        // WebView fetches the resource normally.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    /**
     * @ignore
     */
    @Deprecated
    public void onFormResubmission(WebViewContainer view, Message dontResend, Message resend) {
        // Sending dontResend answers the prompt with a refusal, so form data is not posted again;
        // resend is never sent here.
        dontResend.sendToTarget();
    }

    /**
     * @ignore
     */
    public void onReceivedError(WebViewContainer view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are passed on; errors for images, scripts and other
        // subresources stop here and never reach the four-argument overload.
        if (request.isForMainFrame()) {
            // Converts to the legacy shape of error code, description as a String and failing URL,
            // so one override of the old form covers both callback styles.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    /**
     * @ignore
     */
    public void onResendPostDataRequest(WebViewContainer view, Message dontResend, Message resend) {
        // As in onFormResubmission, POST data is not sent again unless a subclass sends resend
        // instead.
        dontResend.sendToTarget();
    }

    /**
     * @ignore
     */
    public void onReceivedSslError(WebViewContainer view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error; a subclass must call proceed on the
        // handler to accept one.
        handler.cancel();
    }

    /**
     * @ignore
     */
    public void onReceivedClientCertRequest(WebViewContainer view, ClientCertRequest request) {
        // Cancels, so the request goes on without a client certificate.
        request.cancel();
    }

    /**
     * @ignore
     */
    public void onReceivedHttpAuthRequest(WebViewContainer view, HttpAuthHandler handler, String host, String realm) {
        // Cancels, so a page that needs HTTP authentication fails unless this is overridden.
        handler.cancel();
    }

    /**
     * @ignore
     */
    public void onScaleChanged(WebViewContainer view, float oldScale, float newScale) {

    }

    /**
     * @ignore
     */
    @Deprecated
    public void onReceivedError(WebViewContainer view, int errorCode, String description, String failingUrl) {

    }

    /**
     * @ignore
     */
    public void onSafeBrowsingHit(WebViewContainer view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // Shows the platform warning page; the true argument asks for the option to report the
        // hit.
        callback.showInterstitial(true);
    }

    /**
     * @ignore
     */
    public void onReceivedLoginRequest(WebViewContainer view, String realm, String account, String args) {

    }

    /**
     * @ignore
     */
    public void onReceivedHttpError(WebViewContainer view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    /**
     * 收到回调的，被拦截后的row请求响应内容
     * @param view scontainer
     * @param url 请求的地址
     * @return 响应流
     */
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebViewContainer view, String url) {
        // Null means no intercepted response, so the resource loads from the network as usual.
        return null;
    }

    /**
     * 回调，页面开始加载前的监听回调
     * @param view scontainer
     * @param url 请求地址
     * @param favicon 图标
     */
    public void onPageStarted(WebViewContainer view, String url, Bitmap favicon) {

    }

    /**
     * 回调，页面加载完毕
     * @param view scontainer
     * @param url 请求的地址
     */
    public void onPageFinished(WebViewContainer view, String url) {

    }

    /**
     * 回调， 页面加载资源
     * @param view scontainer
     * @param url 请求的地址
     */
    public void onLoadResource(WebViewContainer view, String url) {

    }

    /**
     * 渲染进程退出
     * @param view scontainer
     * @param detail 退出详情
     */
    public boolean onRenderProcessGone(WebViewContainer view, RenderProcessGoneDetail detail) {
        // Returns false, which reports the renderer loss as not handled.
        return false;
    }

    /**
     * 将要被加载的url，会判断是否要进行拦截
     * @param view scontainer
     * @param url 请求的地址
     * @return boolean
     */
    public boolean shouldOverrideUrlLoading(WebViewContainer view, String url) {
        // False leaves the navigation to the WebView; true would stop it from loading the URL.
        return false;
    }

    /**
     * @ignore
     * @param view scontainer
     * @param event keyevent
     * @return boolean
     */
    public boolean shouldOverrideKeyEvent(WebViewContainer view, KeyEvent event) {
        // False lets the WebView handle every key event.
        return false;
    }

    /**
     * @ignore
     */
    public void onUnhandledKeyEvent(WebViewContainer view, KeyEvent event) {

    }

    /**
     * @ignore
     */
    public void doUpdateVisitedHistory(WebViewContainer view, String url, boolean isReload) {

    }
}
