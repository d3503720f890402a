/*
 * Abstract FrameLayout base for a page render view that, under remote debugging, opens a WebSocket
 * to a local inspector URL supplied by the subclass and relays messages between it and the
 * RemoteDebugManager service. startInspectIfNeed either signals readiness at once or connects on a
 * BdpPool worker. When the socket opens, it is attached to a DebugSocketQueue, inspector domains
 * are enabled, dispatch starts and the IDE is told the render view is ready. Having no remote
 * debugging, an empty URL, an open, a close and a failure all end in inspectReadyIfNeed.
 */
package com.bytedance.bdp.app.miniapp.business.render.page;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.thread.HandlerThreadUtil;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.debug.DebugSocketQueue;
import com.tt.miniapp.debug.RemoteDebugManager;
import com.tt.miniapp.net.NetBus;
import com.tt.miniapp.page.AppbrandSinglePage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;

/**
 * 应用主包渲染器的抽象类，承载应用主包渲染器的基本功能
 */
public abstract class AbsSinglePageBaseRenderView extends FrameLayout {
    private static final String TAG = "AbsSinglePageBaseRender";

    /**
     * Buffers inspector messages; it is built on the default handler thread's looper, attached to
     * the WebSocket when it opens, and released in onDestroy.
     */
    private DebugSocketQueue mLocalSocket;
    private AppbrandSinglePage mSinglePage;
    public boolean isDestroyed = false;
    /**
     * Volatile because it can be read and set from the startInspectIfNeed caller, the BdpPool
     * worker and OkHttp listener threads.
     */
    protected volatile boolean isInspectReady = false;
    public MiniAppContext mApp;

    public AbsSinglePageBaseRenderView(MiniAppContext app) {
        super(app.getApplicationContext());
        mApp = app;
        // 用于 Inspect 远程调试
        mLocalSocket = new DebugSocketQueue("RenderViewQueue", HandlerThreadUtil.getDefaultHandlerThread().getLooper());
    }

    public void setPageRender(AppbrandSinglePage pageRender) {
        this.mSinglePage = pageRender;
    }

    protected OkHttpClient buildInspectorClient() {
        return NetBus.getDebugClient();
    }

    protected boolean isRemoteDebug() {
        return mApp.getService(RemoteDebugManager.class).isRemoteDebug();
    }

    protected void startInspectIfNeed() {
        // Without remote debugging no socket is opened and readiness is signalled at once;
        // otherwise the connect runs off the calling thread.
        if (!isRemoteDebug()) {
            inspectReadyIfNeed();
            return;
        }

        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                connectLocalInspect();
            }
        });
    }

    public void connectLocalInspect() {
        OkHttpClient client = buildInspectorClient();
        String inspectUrl = getLocalInspectorUrl();
        BdpLogger.d(TAG, inspectUrl);

        // A null or empty URL skips the connection but still signals readiness, so onInspectReady
        // runs either way.
        if (TextUtils.isEmpty(inspectUrl)) {
            BdpLogger.e(TAG, "inspectUrl isEmpty");
            inspectReadyIfNeed();
            return;
        }

        Request request = new Request.Builder()
                .url(inspectUrl)
                .build();
        // newWebSocket returns at once; the outcome arrives later through this listener on OkHttp
        // threads.
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                onLocalSocketConnected(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                BdpLogger.d(TAG, "onMessage: " + text);

                // Each text frame from the local inspector is forwarded to the dev tool through
                // the remote debug manager.
                mApp.getService(RemoteDebugManager.class).sendMsgToDevTool(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                BdpLogger.d(TAG, "onClose");
                // Close and failure also end in readiness, so onInspectReady still runs for a
                // socket that never opened.
                inspectReadyIfNeed();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                BdpLogger.e(TAG, "onFailure", t);
                inspectReadyIfNeed();
            }
        });
    }

    public void updateArgument(String method, String key, String value, String extra) {
    }

    public void onDestroy() {
        mLocalSocket.release();
        isDestroyed = true;
    }

    public void onViewPause() {
    }

    public void onKeyBoardShow(int keyboardHeight) {
    }

    public void onKeyBoardHide() {
    }

    public void onRenderViewResume(int renderViewId) {
        mApp.getService(RemoteDebugManager.class).notifyReloadDevToolToIde(getRenderViewId());
    }

    public AppbrandSinglePage getPage() {
        return mSinglePage;
    }

    public void onLocalSocketConnected(WebSocket webSocket) {
        RemoteDebugManager remoteDebugManager = mApp.getService(RemoteDebugManager.class);

        mLocalSocket.attachSocket(webSocket);
        // Queues enable commands for the viewport-size overlay and the Overlay, CSS, DOM and
        // Network domains; dispatch starts only after all five are queued.
        mLocalSocket.push("{\"id\":994,\"method\":\"Overlay.setShowViewportSizeOnResize\",\"params\":{\"show\":true}}");
        mLocalSocket.push("{\"id\":993,\"method\":\"Overlay.enable\"}");
        mLocalSocket.push("{\"id\":992,\"method\":\"CSS.enable\"}");
        mLocalSocket.push("{\"id\":991,\"method\":\"DOM.enable\"}");
        mLocalSocket.push("{\"id\":990,\"method\":\"Network.enable\"}");
        mLocalSocket.startDispatch(0L);

        remoteDebugManager.notifyRenderViewReadyToIde(getRenderViewId());

        // 应当放在 Socket 链接建立之后
        inspectReadyIfNeed();
    }

    public void inspectReadyIfNeed() {
        // The flag is set before onInspectReady is called, so once it is true, later calls from
        // the other paths do nothing.
        if (!isInspectReady) {
            isInspectReady = true;
            onInspectReady();
        }
    }

    public void sendDebugMessage(String msg) {
        BdpLogger.i(TAG, msg);
        mLocalSocket.enqueue(msg);
    }

    /**
     * Runs on whichever thread first gets through inspectReadyIfNeed: the startInspectIfNeed
     * caller, the BdpPool worker or an OkHttp callback thread.
     */
    protected abstract void onInspectReady();

    public abstract int getRenderWidth();

    public abstract int getRenderHeight();

    public abstract int getRenderType();

    public abstract boolean onBackPressed() throws JSONException;

    public abstract int getRenderViewId();

    public void onAppInstallSuccess() {
    }

    public void setDisableScroll(boolean disable) {
    }

    public void sendOnAppRoute(String route) {
    }

    /**
     * The inspector WebSocket URL; returning null or empty skips the connection.
     */
    protected abstract String getLocalInspectorUrl();
}
