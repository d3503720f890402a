// Stand-in for the account open SDK's web authorization activity (com.bytedance.sdk.account, not
// served). It shows the subclass's header and loading views over a WebView that opens the
// authorization page (https://host + path, with the request's client key, scope and state) and
// answers the app's entry activity (bdopen.EvBdEntryActivity unless the request names another) with
// the authorization code that the page redirects with, or with an error code: -2 when the user
// cancels, -1 when the request, the network or the page fails.
package com.bytedance.sdk.account.b.b;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.bytedance.sdk.account.c.c.c_2;

public abstract class d_2 extends Activity {
    public static final String KEY_AUTH_CODE = "_bytedance_params_authcode";
    public static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    public static final String KEY_STATE = "_bytedance_params_state";
    public static final String KEY_SCOPE = "_bytedance_params_scope";
    public static final String KEY_FROM_ENTRY = "_bytedance_params_from_entry";

    private c_2.a_2 request;
    private WebView webView;
    private View loading;
    private boolean triedFallback;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(b(column));
        webView = new WebView(this);
        column.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(column);
        loading = a(root);
        root.addView(loading);
        setContentView(root);

        boolean handled = a(getIntent(), new com.bytedance.sdk.account.c.a.a_2() {
            @Override
            public void a(c_2.a_2 req) {
                request = req;
            }

            @Override
            public void b(Intent intent) {
            }
        });
        if (!handled || request == null || !a()) {
            a(-1);
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onRedirect(Uri.parse(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
                if (req == null || req.isForMainFrame()) onPageFailed();
            }
        });
        webView.loadUrl(authUrl(b()));
    }

    private String authUrl(String host) {
        Bundle params = request.params;
        return new Uri.Builder().scheme("https").authority(host).path(c())
                .appendQueryParameter("client_key", params.getString(a_2.KEY_CLIENT_KEY, ""))
                .appendQueryParameter("scope", params.getString(KEY_SCOPE, ""))
                .appendQueryParameter("state", params.getString(KEY_STATE, ""))
                .build().toString();
    }

    private void onPageFailed() {
        if (!triedFallback && d() != null && !d().equals(b())) {
            triedFallback = true;
            webView.loadUrl(authUrl(d()));
        } else {
            a(-1);
        }
    }

    /** The page ends with a redirect that carries code (granted) or error_code. */
    private boolean onRedirect(Uri uri) {
        String code = uri.getQueryParameter("code");
        if (code != null) {
            answer(code, 0);
            return true;
        }
        String error = uri.getQueryParameter("error_code");
        if (error != null) {
            int errorCode;
            try {
                errorCode = Integer.parseInt(error);
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
            answer(null, errorCode == 0 ? -1 : errorCode);
            return true;
        }
        return false;
    }

    /** Ends the authorization with an error code; -2 is the user's cancel. */
    protected void a(int errorCode) {
        answer(null, errorCode);
    }

    private void answer(String authCode, int errorCode) {
        if (answered) return;
        answered = true;
        Intent result = new Intent();
        if (authCode != null) result.putExtra(KEY_AUTH_CODE, authCode);
        result.putExtra(KEY_ERROR_CODE, errorCode);
        if (request != null) result.putExtra(KEY_STATE, request.params.getString(KEY_STATE));
        String entry = request == null ? null : request.params.getString(KEY_FROM_ENTRY);
        if (entry == null) entry = "bdopen.EvBdEntryActivity";
        Intent toEntry = new Intent(result).setComponent(new ComponentName(getPackageName(), getPackageName() + "." + entry));
        try {
            startActivity(toEntry);
        } catch (RuntimeException ignored) {
            // the app names no entry: the caller still gets the activity result
        }
        setResult(errorCode == 0 ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** Whether there is a network to load the page over. */
    protected abstract boolean a();

    /** Reads the request that the intent carries into the handler. */
    protected abstract boolean a(Intent intent, com.bytedance.sdk.account.c.a.a_2 handler);

    /** Authorizes through the other app instead. */
    protected abstract void a(c_2.a_2 request, com.bytedance.sdk.account.c.c.b_2 extra);

    /** The page's host. */
    protected abstract String b();

    /** The page's path. */
    protected abstract String c();

    /** The host to try when the page fails to load from b(). */
    protected abstract String d();

    /** The view shown while the page loads. */
    protected abstract View a(ViewGroup parent);

    /** The header above the page. */
    protected abstract View b(ViewGroup parent);
}
