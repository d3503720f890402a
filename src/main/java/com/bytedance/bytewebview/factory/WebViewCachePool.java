/*
 * Keeps named lists of WebViews that are built ahead of use while the main thread is idle.
 * register stores a supplier and a size limit under a key, then calls scheduleFill. scheduleFill
 * needs the main MessageQueue; if it is not yet known, attachQueue fetches it and calls
 * scheduleFill again. Once the queue is known, an idle handler adds one view per idle pass. The
 * lock guards each list while views are added, and the single messageQueue field is shared by all
 * entries.
 */
package com.bytedance.bytewebview.factory;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import com.bytedance.bytewebview.config.WebViewConfig;
import com.bytedance.bytewebview.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewCachePool implements WebViewPoolApi {

    public final Object lock;
    public final Context context;
    /**
     * Maps each registered key to its entry. A key is only ever added, never replaced or removed.
     */
    private Map<String, CacheEntry> entries;

    public MessageQueue messageQueue;

    /**
     * One registered pool: its supplier, the views built so far, and the number of views to stop
     * at.
     */
    private class CacheEntry {
        public final WebViewSupplier supplier;
        public final List<WebView> views;
        public final int maxSize;

        CacheEntry(WebViewSupplier supplier, List<WebView> views, int maxSize) {
            this.supplier = supplier;
            this.views = views;
            this.maxSize = maxSize;
        }
    }

    public WebViewCachePool(Context context) {
        this.context = context;
        lock = new Object();
        entries = new HashMap<>();
    }

    @Override
    public WebViewPoolApi register(String key, final WebViewSupplier factory, int maxSize) {
        // A duplicate key or a null factory is ignored and returns this unchanged, so chained
        // register calls carry on; the first registration of a key wins.
        if (entries.containsKey(key) || factory == null) {
            return this;
        }
        final CacheEntry entry = new CacheEntry(factory, new ArrayList<WebView>(), maxSize);
        entries.put(key, entry);
        scheduleFill(entry);
        return this;
    }

    private void attachQueue(final CacheEntry entry) {
        // Looper.getQueue exists only from API 23. Older versions post to the main thread and read
        // Looper.myQueue there instead, so the idle handler is always added to the main queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageQueue = Looper.getMainLooper().getQueue();
            scheduleFill(entry);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        messageQueue = Looper.myQueue();
                        scheduleFill(entry);
                    }
                }
            );
        }
    }

    public void scheduleFill(final CacheEntry entry) {
        // Below Lollipop nothing is scheduled, so entries stay empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (messageQueue != null) {
            // Creates one cached WebView each time the main thread is idle, until the list is full
            messageQueue.addIdleHandler(
                new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        // Each idle pass adds one view, and the handler stays until the list
                        // reaches maxSize. A maxSize of zero or less adds none.
                        synchronized (lock) {
                            if (entry.views.size() < entry.maxSize) {
                                // Each view gets its own MutableContextWrapper around the pool's
                                // context, and the supplier is told the view is a preload.
                                MutableContextWrapper pContext = new MutableContextWrapper(context);
                                WebView webView = entry.supplier.create(pContext, true);
                                if (WebViewConfig.getInstance().isDebug()) {
                                    Logger2.d("DefaultWebViewSupplier", "add a WebView cache");
                                }
                                entry.views.add(webView);
                                // With maxSize 2, the first pass leaves size 1 and returns true,
                                // so the handler stays. The second pass leaves size 2 and returns
                                // false, and the queue removes the handler.
                                return entry.views.size() < entry.maxSize;
                            }
                        }
                        // Reached when the list is already full, so returning false drops the
                        // handler.
                        return false;
                    }
                }
            );
        } else {
            attachQueue(entry);
        }
    }
}
