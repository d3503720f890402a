// Stand-in for the JS bridge SDK's manager (com.bytedance.sdk.bridge, not served): keeps each web
// view's bridge module and hands it the "nativeapp://" messages that the page sends; keeps the
// global modules, whose @BridgeMethod methods a page's call reaches (handleCallFromPage), and the
// events that pages may receive, and sends a registered event to a page as a DOM event with the
// data as its detail.
// The stand-in's own page protocol: a page calls a method by loading
// nativeapp://dispatch_message/?method=NAME&params=JSON&callback_id=ID; the view's module (then the
// global ones) answers, and the answer {"code","msg","data"} reaches the page as
// window.nativeapp.onCallback(ID, answer).
// A page's first message sets the SDK up through the app's BridgeService (BridgeManager.start); a
// call then passes the authenticator that the app set, if any, with the page's address and the
// method's privilege; a refused or unknown call is answered with an error and reported.
package com.bytedance.sdk.bridge.js;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.IBridgeAuthenticator;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import java.util.ArrayList;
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
    private static volatile IBridgeAuthenticator authenticator;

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

    public static void setJsBridgeAuthenticator(IBridgeAuthenticator a) {
        authenticator = a;
    }

    public static boolean canHandleUrl(String url) {
        return url != null && url.startsWith(SCHEME);
    }

    /**
     * The page's message: the call reaches the view's module (else a global one) and its answer is
     * sent back to the page. Returns the module registered for the view.
     */
    public static Object delegateMessage(WebView webView, String url) {
        BridgeManager.INSTANCE.start();
        Object module;
        synchronized (JsBridgeManager.class) {
            module = modules.get(webView);
        }
        Uri uri = Uri.parse(url);
        String name = uri.getQueryParameter("method");
        if (name == null) {
            return module;
        }
        String raw = uri.getQueryParameter("params");
        JSONObject params;
        try {
            params = raw == null || raw.isEmpty() ? new JSONObject() : new JSONObject(raw);
        } catch (org.json.JSONException e) {
            params = new JSONObject();
        }
        PageContext context = new PageContext(webView, uri.getQueryParameter("callback_id"));
        List<Object> targets = new ArrayList<>();
        if (module != null) {
            targets.add(module);
        }
        targets.addAll(INSTANCE.globalModules);
        BridgeResult answer = invoke(targets, name, params, context);
        if (answer != null) {
            context.callback(answer);
        }
        return module;
    }

    /** Sends an event to the page as a DOM event with the data as its detail. */
    public static void dispatchEvent(String event, JSONObject data, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ",{detail:" + (data == null ? "{}" : data.toString()) + "}))");
    }

    /** The context of one call from a page: answers go back to that page under the call's id. */
    private static final class PageContext implements IBridgeContext {
        private final WebView webView;
        private final String callbackId;

        PageContext(WebView webView, String callbackId) {
            this.webView = webView;
            this.callbackId = callbackId;
        }

        @Override
        public void callback(BridgeResult result) {
            webView.loadUrl("javascript:window.nativeapp&&nativeapp.onCallback("
                    + JSONObject.quote(callbackId == null ? "" : callbackId) + "," + result.toJSON() + ")");
        }

        @Override
        public Activity getActivity() {
            Context c = webView.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            return c instanceof Activity ? (Activity) c : null;
        }

        @Override
        public WebView getWebView() {
            return webView;
        }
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
        dispatchEvent(event, data, webView);
        return true;
    }

    /**
     * A page's call of a global bridge method: the registered method of that name gets the context
     * and the parameters; a synchronous method's answer is returned, else null (the method answers
     * through the context). A name that no module has gets an error answer.
     */
    public BridgeResult handleCallFromPage(String name, JSONObject params, IBridgeContext context) {
        BridgeManager.INSTANCE.start();
        return invoke(globalModules, name, params, context);
    }

    private static BridgeResult invoke(List<Object> targets, String name, JSONObject params, IBridgeContext context) {
        for (Object module : targets) {
            for (Method method : module.getClass().getDeclaredMethods()) {
                BridgeMethod mark = method.getAnnotation(BridgeMethod.class);
                if (mark == null || !mark.value().equals(name)) {
                    continue;
                }
                IBridgeAuthenticator auth = authenticator;
                WebView page = context == null ? null : context.getWebView();
                if (auth != null && !auth.auth(page == null ? null : page.getUrl(), mark.privilege())) {
                    return error("no privilege for " + name);
                }
                Annotation[][] marks = method.getParameterAnnotations();
                Object[] args = new Object[marks.length];
                for (int i = 0; i < marks.length; i++) {
                    for (Annotation a : marks[i]) {
                        if (a instanceof BridgeContext) {
                            args[i] = context;
                        } else if (a instanceof BridgeParam) {
                            String key = ((BridgeParam) a).value();
                            args[i] = "__all_params__".equals(key) ? params
                                    : valueOf(params == null ? null : params.opt(key), method.getParameterTypes()[i]);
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
        return error("no bridge method " + name);
    }

    private static BridgeResult error(String message) {
        BridgeManager.INSTANCE.reportError("JsBridge", message);
        return BridgeResult.Companion.createErrorResult(message);
    }

    /** A parameter the page left out gets its type's empty value (as the SDK hands on). */
    private static Object valueOf(Object value, Class<?> type) {
        if (value == JSONObject.NULL) {
            value = null;
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : 0;
        } else if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        } else if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.FALSE;
        } else if (type == String.class) {
            return value == null ? "" : value.toString();
        } else if (type == JSONObject.class) {
            return value instanceof JSONObject ? value : new JSONObject();
        } else if (type == org.json.JSONArray.class) {
            return value instanceof org.json.JSONArray ? value : new org.json.JSONArray();
        }
        return value;
    }
}
