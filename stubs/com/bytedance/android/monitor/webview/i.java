// Stand-in for the web-view monitor SDK (com.bytedance.android.monitor.webview, not served). No
// monitor server here: the page events that web views report (created, load, reload, back, attach,
// destroy, page start and finish, errors) go to the Android log. A blank-screen check draws the
// view and tells the callback whether it shows one colour only (1 blank, 2 normal, 3 the check
// failed) and how long the check took.
package com.bytedance.android.monitor.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.android.monitor.webview.b.f;

public final class i {
    private static final String TAG = "WebViewMonitor";
    private static final i INSTANCE = new i();

    private i() {
    }

    public static i a() {
        return INSTANCE;
    }

    /** A web view was created. */
    public void k(View view) {
        Log.d(TAG, "create " + view);
    }

    /** A url is loaded. */
    public void d(View view, String url) {
        Log.d(TAG, "load " + url);
    }

    /** The page is reloaded. */
    public void m(View view) {
        Log.d(TAG, "reload " + view);
    }

    /** The view goes back a page. */
    public void n(View view) {
        Log.d(TAG, "goBack " + view);
    }

    /** The view is destroyed. */
    public void l(View view) {
        Log.d(TAG, "destroy " + view);
    }

    /** The view is attached to its window. */
    public void o(View view) {
        Log.d(TAG, "attach " + view);
    }

    public void a(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "pageStarted " + url);
    }

    public void c(WebView view, String url) {
        Log.d(TAG, "pageFinished " + url);
    }

    public void a(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.w(TAG, "requestError " + (request == null ? null : request.getUrl()));
    }

    public void a(WebView view, WebResourceRequest request, WebResourceResponse response) {
        Log.w(TAG, "httpError " + (request == null ? null : request.getUrl())
                + " " + (response == null ? null : response.getStatusCode()));
    }

    public void a(WebView view, int errorCode, String description, String failingUrl) {
        Log.w(TAG, "error " + errorCode + " " + description + " " + failingUrl);
    }

    /** Checks whether the view shows one colour only, and tells the callback. */
    public void a(View view, String event, f callback) {
        long start = SystemClock.uptimeMillis();
        int state;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            state = 3;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int first = bitmap.getPixel(0, 0);
            state = 1;
            for (int y = 0; y < bitmap.getHeight() && state == 1; y += 4) {
                for (int x = 0; x < bitmap.getWidth(); x += 4) {
                    if (bitmap.getPixel(x, y) != first) {
                        state = 2;
                        break;
                    }
                }
            }
            bitmap.recycle();
        }
        Log.d(TAG, event + " state " + state);
        if (callback != null) {
            callback.a(view, state);
            callback.a(view, SystemClock.uptimeMillis() - start);
        }
    }
}
