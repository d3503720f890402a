/*
 * Hosts a help page in a WebView and switches between the page, a loading overlay and an error
 * overlay stacked in one container, while supplying app info and an open id to a JavaScript
 * bridge. onCreate reads the intent, starts an asynchronous open id fetch, builds the views, then
 * loads either an allow-listed direct url or the configured default page. The web client and
 * chrome client drive the overlays: progress 0 shows loading, progress 100 shows the page unless
 * an error is showing, and main-frame failures on the current url show the error view. The fetch
 * callback and getOpenId callers share the open id through a volatile field, a pending flag and a
 * lock object.
 */
package com.tt.miniapp.feedback.entrance;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.chain.Flow;
import com.bytedance.bdp.appbase.chain.ICnCall;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.netapi.base.NetResult;
import com.example.webview.RenderProcessGoneHandler;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.AppbrandConstant;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.base.activity.ActivityResultListener;
import com.tt.miniapp.component.nativeview.NativeViewUrlChecker;
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapp.util.EnvironmentUtil;
import com.tt.miniapp.util.NetworkUtils2;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapp.view.webcore.BaseWebViewClient;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.ClockUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class FAQActivity extends SwipeBackActivity implements MiniAppInfoHost {
    private static final String TAG = "tma_FAQActivity";

    private FrameLayout container;
    private FeedbackErrorView errorView;
    private JsCoreBridge jsBridge;
    private FeedbackLoadingView loadingView;
    private FeedbackParam requestParam;
    private WebSettings webSettings;
    public WebView webView;
    /**
     * Written by the fetch callback and read by getOpenId, possibly from another thread, so it is
     * volatile.
     */
    public volatile String openId;
    /**
     * Stays null unless requestOpenId starts a fetch; true while that fetch is in flight.
     */
    public AtomicBoolean openIdPending;
    /**
     * Monitor that getOpenId waits on and that the fetch callback notifies once a value is stored.
     */
    public final Object openIdLock = new Object();
    private ActivityResultListener activityResultHandler = null;
    private MiniAppContext appContext = null;
    /**
     * Page errors only count when their url starts with this value; it is replaced on each allowed
     * navigation.
     */
    public String directUrl;
    /**
     * Set by showError and cleared by showLoading, so a progress of 100 does not hide a visible
     * error.
     */
    public boolean errorShown = false;

    /**
     * No key_direct_url is put here, so onCreate falls back to the configured default url unless a
     * caller adds that extra.
     */
    public static Intent createIntent(Context context, FeedbackParam feedbackParam, String uniqueId, long selectedItemId) {
        Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra("key_request_param", feedbackParam);
        intent.putExtra("key_unique_id", uniqueId);
        intent.putExtra("key_selected_item_id", selectedItemId);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.microapp_m_activity_feedback_faq);
        overridePendingTransition(AnimationUtils2.getEnterAnimation(), R.anim.microapp_i_stay_out);
        directUrl = getIntent().getStringExtra("key_direct_url");
        FeedbackEntranceHelper.prepare();
        // parseIntent must run first: requestOpenId needs requestParam and appContext, and
        // initViews builds the bridge with appContext.
        parseIntent();
        requestOpenId();
        initViews();
        if (!TextUtils.isEmpty(directUrl)) {
            // A given direct url loads only if allow-listed or in a debug build; otherwise error
            // code 1 is shown and nothing loads.
            if (NativeViewUrlChecker.isWhitelisted(directUrl) || EnvironmentUtil.isDebug()) {
                webView.loadUrl(directUrl);
            } else {
                AppBrandLogger.i(TAG, "url not allowed: " + directUrl);
                showError(1);
            }
        } else {
            // Stored so that onPageError can match failures against the default page.
            directUrl = AppbrandConstant.AppbrandConfig.getInstance().getFaqUrl();
            webView.loadUrl(directUrl);
        }
    }

    private void initViews() {
        container = (FrameLayout) findViewById(R.id.microapp_m_feedback_faq_container);
        webView = new WebView(this);
        // Indexes 0, 1 and 2 stack the web view under the loading and error overlays; visibility
        // alone decides which one is seen.
        container.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new FeedbackLoadingView(this);
        container.addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView = new FeedbackErrorView(this);
        container.addView(errorView, 2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initWebSettings();
        setRetryListener();
        // The page stays hidden until the chrome client reports progress 100.
        showLoading();
    }

    private void initWebSettings() {
        webView.setWebViewClient(RenderProcessGoneHandler.wrapClient(createWebViewClient()));
        webView.setWebChromeClient(createWebChromeClient());
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        jsBridge = new JsCoreBridge(appContext, webView, this, this);
        // The page's scripts reach the bridge under the name ttJSCore; the bridge receives this
        // activity, which implements MiniAppInfoHost.
        webView.addJavascriptInterface(jsBridge, "ttJSCore");
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void setRetryListener() {
        errorView.setOnRetrySpanClickListener(new FeedbackErrorView.OnRetryClickListener() {
            @Override
            public void onRetry() {
                FAQActivity.this.showLoading();
                FAQActivity.this.webView.reload();
            }
        });
    }

    public void showLoading() {
        webView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        errorShown = false;
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    /**
     * In this class code 0 means no network and 1 covers every other failure.
     */
    public void showError(int errCode) {
        webView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.stopLoading();
        errorView.setErrorCode(errCode);
        errorView.setVisibility(View.VISIBLE);
        errorShown = true;
    }

    public void onPageError(String url, int errorCode) {
        // A failing url that extends directUrl, such as the same page with a query string, shows
        // the error; unrelated urls are ignored. When offline, code 0 replaces whatever code was
        // passed.
        if (webView != null && url.startsWith(directUrl)) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                showError(0);
            } else {
                showError(errorCode);
            }
        }
    }

    private WebViewClient createWebViewClient() {
        // The subclass overrides error and navigation callbacks; what is returned is its
        // webViewClient field.
        return (new BaseWebViewClient(appContext) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                AppBrandLogger.i("tma_FAQActivity", "url: " + url);
                // Outside debug builds, a non-allow-listed navigation is blocked by returning true
                // and shows error 1; allowed ones become the new directUrl so later errors match
                // the new page.
                if (!NativeViewUrlChecker.isWhitelisted(url) && !EnvironmentUtil.isDebug()) {
                    FAQActivity.this.showError(1);
                    return true;
                } else {
                    FAQActivity.this.directUrl = url;
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Subresource failures are ignored; only main-frame requests can show the error
                // view.
                if (webResourceRequest.isForMainFrame()) {
                    FAQActivity.this.onPageError(webResourceRequest.getUrl().toString(), 1);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // This callback carries no frame information, so only the url prefix check in
                // onPageError filters it.
                FAQActivity.this.onPageError(failingUrl, 1);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                if (webResourceRequest.isForMainFrame()) {
                    FAQActivity.this.onPageError(webResourceRequest.getUrl().toString(), 1);
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // An SSL failure is reported as error 1 and the load is cancelled rather than
                // continued.
                FAQActivity.this.onPageError(sslError.getUrl(), 1);
                sslErrorHandler.cancel();

            }
        }).webViewClient;
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress 0 marks a new load, so the overlays reset to loading.
                if (newProgress == 0) {
                    FAQActivity.this.showLoading();
                }
                if (newProgress == 100 && !FAQActivity.this.errorShown) {
                    FAQActivity.this.showWebView();
                }
            }
        };
    }

    /**
     * Leaves errorShown untouched; callers decide whether the page may replace an error.
     */
    public void showWebView() {
        errorView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.stopLoading();
        webView.setVisibility(View.VISIBLE);
    }


    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        requestParam = (FeedbackParam) intent.getParcelableExtra("key_request_param");
        // If no context matches key_unique_id, appContext stays null, which turns off the open id
        // fetch, the authorization hooks and getAppInfo.
        appContext = MiniAppContextManager.INSTANCE.getAppContextByUniqueId(intent.getStringExtra("key_unique_id"));
    }


    @Override
    public AppInfo getAppInfo() {
        MiniAppContext miniAppContext = appContext;
        if (miniAppContext != null) {
            return miniAppContext.getAppInfo();
        }
        BdpLogger.e(TAG, "miniAppContext is null");
        return null;
    }


    @Override
    public String getOpenId() {
        // Waits briefly for a pending open id request before answering.
        if (TextUtils.isEmpty(openId) && openIdPending != null && openIdPending.get()) {
            synchronized (openIdLock) {
                // The check is repeated under the lock so that a value stored meanwhile avoids the
                // wait. The wait lasts at most 1500 ms, after which whatever openId holds is
                // returned, possibly null; an interrupt returns the current time string instead.
                if (TextUtils.isEmpty(openId)) {
                    try {
                        openIdLock.wait(1500L);
                    } catch (InterruptedException e) {
                        AppBrandLogger.e(TAG, "", e);
                        return ClockUtil.currentTimeString();
                    }
                }

            }
        }
        return openId;
    }

    private void requestOpenId() {
        if (requestParam != null && appContext != null) {
            // Set before the fetch starts so that getOpenId callers know a value may still arrive.
            openIdPending = new AtomicBoolean(true);
            UserInfoManager userInfoService = appContext.getService(UserInfoManager.class);
            userInfoService.fetchOpenId(true).map(new ICnCall<NetResult<String>, Object>() {
                @Override
                public Object call(NetResult<String> netResult, Flow<Object> flow) throws Throwable {
                    // On success the fetched id is stored; otherwise a current time string is used
                    // only if no id exists yet. In both cases the pending flag is cleared.
                    if (netResult.data != null) {
                        FAQActivity.this.openId = netResult.data;
                        if (FAQActivity.this.openIdPending != null) {
                            FAQActivity.this.openIdPending.set(false);
                        }
                    } else {
                        if (TextUtils.isEmpty(FAQActivity.this.openId)) {
                            FAQActivity.this.openId = ClockUtil.currentTimeString();
                        }
                        if (FAQActivity.this.openIdPending != null) {
                            FAQActivity.this.openIdPending.set(false);
                        }
                    }
                    synchronized (FAQActivity.this.openIdLock) {
                        // Wakes a single thread waiting in getOpenId.
                        FAQActivity.this.openIdLock.notify();
                        return null;
                    }
                }
            }).start(null);
        }
    }

    @Override
    public void onBackPressed() {
        // With exactly one fragment on the back stack the activity closes; otherwise web history
        // is walked, then fragments are popped, and only then the default handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after finish so it applies to this activity's close.
        overridePendingTransition(R.anim.microapp_i_slide_in_no, AnimationUtils2.getExitAnimation());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is switched off in onPause and on again here, so page scripts run only while
        // the activity is in front.
        webSettings.setJavaScriptEnabled(true);
        webView.onResume();
        if (appContext != null) {
            AuthorizationService authorizationService = appContext.getService(AuthorizationService.class);
            // Registers this activity with the authorize manager; onDestroy removes it again.
            authorizationService.getAuthorizeManager().setMInjectActivity(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webSettings.setJavaScriptEnabled(false);
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view leaves the hierarchy before destroy is called on it.
        container.removeView(webView);
        webView.destroy();
        if (appContext != null) {
            AuthorizationService authorizationService = appContext.getService(AuthorizationService.class);
            authorizationService.getAuthorizeManager().removeInjectActivity(this);
        }
    }
}
