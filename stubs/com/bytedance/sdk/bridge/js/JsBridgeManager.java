// Stand-in for the JS bridge SDK's manager (com.bytedance.sdk.bridge, not served): keeps each web
// view's bridge module and hands it the "nativeapp://" messages that the page sends; keeps the
// global modules, whose @BridgeMethod methods a page's call reaches (handleCallFromPage), and the
// events that pages may receive, and sends a registered event to a page as a DOM event with the
// data as its detail.
package com.bytedance.sdk.bridge.js;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.WeakHashMap;

public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    private static final String SCHEME = "nativeapp://";
    private static final Map<WebView, Object> modules = new WeakHashMap<>();
    private final List<Object> globalModules = new CopyOnWriteArrayList<>();
    private final Map<String, String> events = new ConcurrentHashMap<>();

    private JsBridgeManager() {
    }

    public static void delegateJavaScriptInterface(WebView webView) {
    }

    public static synchronized void registerJsBridgeWithWebView(Object module, WebView webView) {
        modules.put(webView, module);
    }

    public static synchronized void unregisterJsBridgeWithWebView(Object module, WebView webView) {
        if (modules.get(webView) == module) {
            modules.remove(webView);
        }
    }

    public static boolean canHandleUrl(String url) {
        return url != null && url.startsWith(SCHEME);
    }

    /** The module registered for the view, which the page's message is for. */
    public static synchronized Object delegateMessage(WebView webView, String url) {
        return modules.get(webView);
    }

    public void registerJsGlobalBridge(Object module) {
        globalModules.add(module);
    }

    public void registerJsEvent(String event, String privilege) {
        events.put(event, privilege);
    }

    /** Sends a registered event to the page; an event that was never registered is not sent. */
    public boolean sendJsEvent(String event, JSONObject data, WebView webView) {
        if (webView == null || !events.containsKey(event)) {
            return false;
        }
        webView.loadUrl("javascript:document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ",{detail:" + (data == null ? "{}" : data.toString()) + "}))");
        return true;
    }

    /**
     * A page's call of a global bridge method: the registered method of that name gets the context
     * and the parameters; a synchronous method's answer is returned, else null (the method answers
     * through the context). A name that no module has gets an error answer.
     */
    public BridgeResult handleCallFromPage(String name, JSONObject params, IBridgeContext context) {
        for (Object module : globalModules) {
            for (Method method : module.getClass().getDeclaredMethods()) {
                BridgeMethod mark = method.getAnnotation(BridgeMethod.class);
                if (mark == null || !mark.value().equals(name)) {
                    continue;
                }
                Annotation[][] marks = method.getParameterAnnotations();
                Object[] args = new Object[marks.length];
                for (int i = 0; i < marks.length; i++) {
                    for (Annotation a : marks[i]) {
                        if (a instanceof BridgeContext) {
                            args[i] = context;
                        } else if (a instanceof BridgeParam) {
                            String key = ((BridgeParam) a).value();
                            args[i] = "__all_params__".equals(key) ? params : (params == null ? null : params.opt(key));
                        }
                    }
                }
                try {
                    method.setAccessible(true);
                    Object answer = method.invoke(module, args);
                    return answer instanceof BridgeResult ? (BridgeResult) answer : null;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        return BridgeResult.Companion.createErrorResult("no bridge method " + name);
    }
}
