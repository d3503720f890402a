/*
 * Wraps a single WebView in a FrameLayout and exposes much of the WebView API on the container,
 * forwarding each call to the held WebView. Most forwards return a neutral default (null, 0, 1.0f
 * or false) when no WebView is held; some call straight through and need one. Window attach and
 * detach drive a pause/resume pair that turns JavaScript off while detached and restores its
 * earlier state on the next attach. Settings are wrapped lazily and cached. Platform client
 * objects are read from an InnerWebView, from the SDK getters on O and later, or from fields set
 * by the caller. Scroll metrics come from the WebView's protected compute methods via reflection,
 * and layout changes resize the WebView to match.
 */
package com.bytedance.bytewebview;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassifier;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bytedance.bytewebview.monitor.MonitorConfig;
import com.bytedance.bytewebview.monitor.MonitorStatInfo;
import com.bytedance.bytewebview.js.ReflectUtils2;

import java.lang.reflect.Method;

/**
 * The type Web view container.
 * A FrameLayout that holds a WebView and delegates the WebView api to it.
 */
@SuppressWarnings("ALL")
public class WebViewContainer extends FrameLayout implements TouchEventListener,
        View.OnLayoutChangeListener {
    /**
     * @ignore
     */
    @Deprecated
    public interface PictureListener {
        /**
         * @ignore
         */
        @Deprecated
        void onNewPicture(WebView view, Picture picture);
    }

    /**
     * @ignore
     */
    public interface FindListener {
        /**
         * @ignore
         */
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches,
                                 boolean isDoneCounting);
    }

    /**
     * Holds the WebView.HitTestResult captured when the holder is built; getHitTestResult builds a
     * new holder on each call.
     */
    public static class HitTestResultHolder {
        private WebView.HitTestResult hitTestResult;
        public HitTestResultHolder(WebView.HitTestResult hitTestResult) {
            this.hitTestResult = hitTestResult;
        }
    }

    /**
     * Set on detach only when a WebView is held, and cleared once onAttachedToWindow has resumed
     * it, so each pause is matched by one resume.
     */
    private boolean resumeOnAttach;
    private WebView webView;
    private WebViewClientDelegate webViewClient;
    private WebChromeHandler webChromeClient;

    /**
     * Cached wrapper built on the first getSettings call that finds WebView settings; later calls
     * return the same object.
     */
    private com.bytedance.bytewebview.WebSettings settings;
    /**
     * Used as the reported client below Android O, where WebView has no getter for its clients;
     * set only through setInnerWebViewClient and setInnerWebChromeClient.
     */
    private WebViewClient innerWebViewClient;
    private WebChromeClient innerWebChromeClient;

    /**
     * JavaScript setting read just before pausing, written back on resume; false until the first
     * pause that finds settings.
     */
    private boolean javaScriptEnabledBeforePause;

    /**
     * Pairs with pauseWebView: JavaScript is off while the container is detached and is set back
     * to its earlier state when the page resumes.
     */
    private void resumeWebView(WebView webView) {
        webView.onResume();
        // With no settings, JavaScript is left as it is.
        if (webView.getSettings() != null) {
            webView.getSettings().setJavaScriptEnabled(javaScriptEnabledBeforePause);
        }
    }

    /**
     * Reads the JavaScript flag before disabling it; in the reverse order the saved value would
     * always be false and resume would leave JavaScript off.
     */
    private void pauseWebView(WebView webView) {
        webView.onPause();
        if (webView.getSettings() != null) {
            javaScriptEnabledBeforePause = webView.getSettings().getJavaScriptEnabled();
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Takes no Context and passes null to FrameLayout; only subclasses and classes in this package
     * can call it.
     */
    protected WebViewContainer() {
        super(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A first attach with no earlier detach does not resume; only an attach that follows a
        // pausing detach does.
        if (resumeOnAttach) {
            resumeWebView(webView);
            resumeOnAttach = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With no WebView nothing is paused and resumeOnAttach stays unset, so the next attach
        // does not call resumeWebView with a null view.
        if (null != webView) {
            pauseWebView(webView);
            resumeOnAttach = true;
        }
    }

    /**
     *  将 webViewClient 设置给自己吧
     * @param client The WebViewClient that is to be associated with this WebView.
     */
    public void setWebViewClient(WebViewClientDelegate client) {
        this.webViewClient = client;
    }

    /**
     * 将 webChromeClient 设置给自己吧
     * @param client the chromeclient object
     */
    public void setWebChromeClient(WebChromeHandler client) {
        this.webChromeClient = client;
    }

    /**
     * 获得 webview实例
     * @return webView
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * get settings
     * @return WebSettings
     */
    public WebSettings getSettings() {
        // The cached wrapper is returned first, so it stays the same object even if the WebView's
        // settings change later.
        if (settings != null) {
            return settings;
        }

        // 如果不为空且可以拿到设置信息
        if (null != webView && null != webView.getSettings()) {
            // Built once from the WebView's settings; until a WebView with settings exists, this
            // method returns null.
            settings = new WebSettings(webView.getSettings());
            return settings;
        }
        return null;
    }

    /**
     * get title
     * @return title of the page
     */
    public String getTitle() {
        if (null != webView) {
            return webView.getTitle();
        }
        return null;
    }

    /**
     * get url
     * @return url
     */
    public String getUrl() {
        if (null != webView) {
            return webView.getUrl();
        }
        return null;
    }

    /**
     * @ignore
     */
    public String getOriginalUrl() {
        if (null != webView) {
            return webView.getOriginalUrl();
        }
        return null;
    }

    /**
     * @ignore
     */
    public void setEnableIntercept(boolean enable) {
        // Only InnerWebView has this switch; a plain WebView, or no WebView, ignores the call.
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setEnableIntercept(enable);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares the size only, not the position: old (0,0,1080,1920) and new (0,0,1080,1000)
        // give heights 1920 and 1000, so the WebView is set to 1080x1000, while a move from
        // (0,0,1080,1920) to (10,0,1090,1920) keeps 1080x1920 and does nothing.
        int oldHeight = oldBottom - oldTop;
        int oldWidth = oldRight - oldLeft;
        int height = bottom - top;
        int width = right - left;
        if (oldHeight != height || oldWidth != width) {
            WebView webView = getWebView();
            if (webView == null) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            // A WebView without layout params is left alone rather than given new ones.
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                webView.setLayoutParams(layoutParams);
            }
        }

    }

    public MonitorStatInfo getStatInfo() {
        // Monitoring data exists only on InnerWebView; any other WebView yields null.
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getStatInfo();
        }
        return null;
    }

    /**
     * @ignore
     */
    public void setMonitorConfig(MonitorConfig config) {
        if (webView instanceof InnerWebView) {
            ((InnerWebView) webView).setMonitorConfig(config);
        }
    }

    /**
     * @ignore
     */
    public MonitorConfig getMonitorConfig() {
        if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getMonitorConfig();
        }
        return null;
    }

    /**
     * @ignore
     */
    @Deprecated
    public void setHorizontalScrollbarOverlay(boolean overlay) {
        if (null != webView) {
            webView.setHorizontalScrollbarOverlay(overlay);
        }
    }

    /**
     * @ignore
     */
    @Deprecated
    public void setVerticalScrollbarOverlay(boolean overlay) {
        if (null != webView) {
            webView.setVerticalScrollbarOverlay(overlay);
        }
    }

    /**
     * @ignore
     */
    public android.net.http.SslCertificate getCertificate() {
        if (null != webView) {
            return webView.getCertificate();
        }
        return null;
    }

    /**
     * @ignore
     */
    public void setCertificate(android.net.http.SslCertificate certificate) {
        if (null != webView) {
            webView.setCertificate(certificate);
        }
    }

    /**
     * @ignore
     */
    public void setNetworkAvailable(boolean networkUp) {
        if (null != webView) {
            webView.setNetworkAvailable(networkUp);
        }
    }

    /**
     * @ignore
     */
    public float getScale() {
        if (null != webView) {
            return webView.getScale();
        }
        // 1.0f stands for no zoom when there is no WebView to ask.
        return 1.0f;
    }

    /**
     * @ignore
     */
    public void setInitialScale(int scaleInPercent) {
        if (null != webView) {
            webView.setInitialScale(scaleInPercent);
        }
    }

    /**
     * @ignore
     */
    public HitTestResultHolder getHitTestResult() {
        if (null != webView) {
            // Null with no WebView; otherwise the result is wrapped as it is, even when the
            // WebView returns null.
            return new HitTestResultHolder(webView.getHitTestResult());
        }
        return null;
    }

    /**
     * @ignore
     */
    public Bitmap getFavicon() {
        if (null != webView) {
            return webView.getFavicon();
        }
        return null;
    }

    /**
     * @ignore
     */
    public int getProgress() {
        if (null != webView) {
            return webView.getProgress();
        }
        return 0;
    }

    /**
     * @ignore
     */
    public int getContentHeight() {
        if (null != webView) {
            return webView.getContentHeight();
        }
        return 0;
    }

    /**
     * @ignore
     */
    public void setFindListener(FindListener listener) {
        if (null != webView) {
            // Adapts the container's listener to WebView.FindListener and passes each result on
            // unchanged; with no WebView the listener is not stored.
            webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                    listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
                }
            });
        }
    }

    /**
     * @ignore
     */
    public WebViewClientDelegate getWebViewClient() {
        return this.webViewClient;
    }

    /**
     * @ignore
     */
    public void setDownloadListener(DownloadListener listener) {
        if (null != webView) {
            webView.setDownloadListener(listener);
        }
    }

    /**
     * @ignore
     */
    public WebChromeHandler getWebChromeClient() {
        return this.webChromeClient;
    }

    /**
     * @ignore
     */
    public void setPictureListener(PictureListener listener) {
        if (null != webView) {
            // Wraps the listener in the deprecated WebView.PictureListener; the picture and the
            // WebView go to it unchanged.
            webView.setPictureListener(new WebView.PictureListener() {
                @Override
                public void onNewPicture(WebView view, Picture picture) {
                    listener.onNewPicture(view, picture);
                }
            });
        }
    }

    /**
     * @ignore
     */
    public void setMapTrackballToArrowKeys(boolean setMap) {
        if (null != webView) {
            webView.setMapTrackballToArrowKeys(setMap);
        }
    }

    /**
     * @ignore
     */
    public int getRendererRequestedPriority() {
        if (null != webView) {
            return webView.getRendererRequestedPriority();
        }
        return 0;
    }

    /**
     * @ignore
     */
    public boolean getRendererPriorityWaivedWhenNotVisible() {
        if (null != webView) {
            return webView.getRendererPriorityWaivedWhenNotVisible();
        }
        return false;
    }

    /**
     * @ignore
     */
    public void setTextClassifier(TextClassifier textClassifier) {
        if (null != webView) {
            webView.setTextClassifier(textClassifier);
        }
    }

    /**
     * @ignore
     */
    public TextClassifier getTextClassifier() {
        if (null != webView) {
            return webView.getTextClassifier();
        }
        return null;
    }


    /**
     * @ignore
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The container takes the caller's params, while the WebView is always reset to
        // MATCH_PARENT in both directions so it fills the container whatever size is asked for.
        super.setLayoutParams(params);
        if (null != webView) {
            webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * @ignore
     */
    @Override
    public void setOverScrollMode(int overScrollMode) {
        // Applied to the WebView only; the container's own mode is never set. During the
        // FrameLayout constructor, the webView field is still null, so the check is needed for any
        // call made then.
        if (null != webView) {
            webView.setOverScrollMode(overScrollMode);
        }
    }

    /**
     * @ignore
     */
    @Override
    public void setScrollBarStyle(int style) {
        if (null != webView) {
            webView.setScrollBarStyle(style);
        }
    }


    /**
     * @ignore
     */
    @Override
    protected int computeHorizontalScrollRange() {
        // These compute methods are protected on View, so the WebView's version is looked up by
        // name and made accessible before it is invoked. Any exception during lookup or the call
        // is printed and turns into -1.
        try {
            Method method = ReflectUtils2.findMethod(webView, "computeHorizontalScrollRange");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * @ignore
     */
    @Override
    protected int computeHorizontalScrollOffset() {
        try {
            // Same reflective lookup as computeHorizontalScrollRange, with -1 on any failure.
            Method method = ReflectUtils2.findMethod(webView, "computeHorizontalScrollOffset");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @ignore
     */
    @Override
    protected int computeVerticalScrollRange() {
        try {
            // Lets the container report the WebView's vertical range in place of its own empty
            // FrameLayout range; -1 on failure.
            Method method = ReflectUtils2.findMethod(webView, "computeVerticalScrollRange");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @ignore
     */
    @Override
    protected int computeVerticalScrollOffset() {
        try {
            // Reflective read of the WebView's vertical offset; -1 on failure.
            Method method = ReflectUtils2.findMethod(webView, "computeVerticalScrollOffset");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @ignore
     */
    @Override
    protected int computeVerticalScrollExtent() {
        try {
            // Reflective read of the WebView's visible vertical extent; -1 on failure.
            Method method = ReflectUtils2.findMethod(webView, "computeVerticalScrollExtent");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * @ignore
     */
    @Override
    protected int computeHorizontalScrollExtent() {
        try {
            // Reflective read of the WebView's visible horizontal extent; -1 on failure.
            Method method = ReflectUtils2.findMethod(webView, "computeHorizontalScrollExtent");
            method.setAccessible(true);
            return (Integer)method.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @ignore
     */
    @Override
    public void computeScroll() {
        if (null != webView) {
            // Runs the WebView's scroll step, not the container's.
            webView.computeScroll();
        }
    }

    /**
     * @ignore
     */
    @Override
    public void scrollBy(int x, int y) {
        // Forwards without a check, so a WebView must be held; the container itself does not move.
        webView.scrollBy(x, y);
    }

    /**
     * @ignore
     */
    @Override
    public float getScaleX() {
        // Reports the WebView's scale and needs a WebView to be held.
        return webView.getScaleX();
    }

    /**
     * @ignore
     */
    @Override
    public float getScaleY() {
        return webView.getScaleY();
    }

    /**
     * @ignore
     */
    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the WebView, not the container; needs a WebView.
        webView.scrollTo(x, y);
    }

    /**
     * @ignore
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Answers for the WebView's content, so a parent view's scroll checks reflect the page;
        // needs a WebView.
        return webView.canScrollHorizontally(direction);
    }

    /**
     * @ignore
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return webView.canScrollVertically(direction);
    }

    /**
     * @ignore
     */
    @Override
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        if (null != webView) {
            webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
        }
    }

    /**
     * @ignore
     */
    @Override
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        if (null != webView) {
            webView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
        }
    }

    /**
     * @ignore
     */
    @Override
    public boolean onWebInterceptTouchEvent(MotionEvent ev) {
        // The TouchEventListener hooks here return false or do nothing; subclasses can override
        // them to take part.
        return false;
    }

    /**
     * @ignore
     */
    @Override
    public boolean onWebInterceptHoverEvent(MotionEvent event) {
        return false;
    }

    /**
     * @ignore
     */
    @Override
    public void onViewportChanged(int semiScreenWidth, int semiScreenHeight, int unscaledContentWidth, int unscaledContentHeight) {

    }

    /**
     * @ignore
     */
    @Override
    public void onPictureDraw(Canvas canvas) {

    }

    /**
     * @ignore
     */
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return super.onHoverEvent(event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * @ignore
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * @ignore
     */
    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }


    /**
     * @ignore
     */
    @Override
    public boolean onInterceptScroll(int x, int y, int maxOverScrollX, int maxOverScrollY, int scrollRangeX, int scrollRangeY, int maxScrollX, int maxScrollY, boolean isOverScroll) {
        // Returns false, so no scroll is claimed by default.
        return false;
    }

    /**
     * @ignore
     */
    @Override
    public void onOverScrollChanged(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

    }

    /**
     * @ignore
     */
    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        // From here on, the overrides call only the FrameLayout version and behave exactly as
        // FrameLayout does.
        return super.getAccessibilityNodeProvider();
    }

    /**
     * @ignore
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return super.shouldDelayChildPressedState();
    }

    /**
     * @ignore
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    /**
     * @ignore
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onProvideVirtualStructure(ViewStructure structure) {
        super.onProvideVirtualStructure(structure);
    }

    /**
     * @ignore
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onProvideAutofillVirtualStructure(ViewStructure structure, int flags) {
        super.onProvideAutofillVirtualStructure(structure, flags);
    }

    /**
     * @ignore
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void autofill(SparseArray<AutofillValue> values) {
        super.autofill(values);
    }

    /**
     * @ignore
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * @ignore
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * @ignore
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * @ignore
     */
    @Override
    public boolean performLongClick() {
        return super.performLongClick();
    }

    /**
     * @ignore
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @ignore
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }


    /**
     * @ignore
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    /**
     * @ignore
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }


    /**
     * @ignore
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }


    /**
     * @ignore
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * @ignore
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


    /**
     * @ignore
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    /**
     * @ignore
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }


    /**
     * @ignore
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * @ignore
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        return super.requestChildRectangleOnScreen(child, rect, immediate);
    }

    /**
     * @ignore
     */
    @Override
    public void setBackgroundColor(int color) {
        // Colors the WebView; the container's own background is never set. Needs a WebView.
        webView.setBackgroundColor(color);
    }

    /**
     * @ignore
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The listener goes on the WebView, where the touches land, and not on the container.
        // Needs a WebView.
        webView.setOnLongClickListener(l);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    /**
     * @ignore
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * @ignore
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    /**
     * @ignore
     */
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    /**
     * @ignore
     */
    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    /**
     * @ignore
     */
    @Override
    public View findFocus() {
        return super.findFocus();
    }

    /**
     * get inner webchrome
     * @return WebChromeClient
     */
    public android.webkit.WebChromeClient getInnerWebChromeClient() {
        // Resolution order: no WebView gives null; an InnerWebView answers with its own client on
        // any SDK; a plain WebView on O or later is asked directly; earlier SDKs return whatever
        // setInnerWebChromeClient stored.
        if (null == webView) {
            return null;
        } else if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebChromeClientCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebChromeClient();
        } else {
            // Null unless setInnerWebChromeClient was called; that setter only stores the
            // reference.
            return innerWebChromeClient;
        }
    }

    public void setInnerWebChromeClient(WebChromeClient webChromeClient) {
        this.innerWebChromeClient = webChromeClient;
    }

    /**
     * get innerwebviewclient
     * @return webviewclient
     */
    public WebViewClient getInnerWebViewClient() {
        // Same order as getInnerWebChromeClient: InnerWebView first, then the SDK getter on O and
        // later, then the stored field.
        if (null == webView) {
            return null;
        } else if (webView instanceof InnerWebView) {
            return ((InnerWebView) webView).getWebViewClientCompat();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebViewClient();
        } else {
            return innerWebViewClient;
        }
    }

    public void setInnerWebViewClient(WebViewClient webViewClient) {
        this.innerWebViewClient = webViewClient;
    }

    /**
     * The WebView's scroll offset, not the container's; 0 with no WebView.
     */
    public int getWebScrollX() {
        if (null != webView) {
            return webView.getScrollX();
        }
        return 0;
    }

    /**
     * Vertical counterpart of getWebScrollX, with 0 when no WebView is held.
     */
    public int getWebScrollY() {
        if (null != webView) {
            return webView.getScrollY();
        }
        return 0;
    }
}
