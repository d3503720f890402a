// Stand-in for the image SDK's disk-cache event reporter (com.ss.android.image): no monitoring
// server here, so each event of Fresco's disk caches is written to logcat.
package com.ss.android.image;

import android.util.Log;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

public final class ImageCacheEventListener implements CacheEventListener {
    private static final ImageCacheEventListener INSTANCE = new ImageCacheEventListener();

    private ImageCacheEventListener() {
    }

    public static ImageCacheEventListener getInstance() {
        return INSTANCE;
    }

    private static void log(String what, CacheEvent event) {
        Log.v("ImageCacheEvent", what + " " + (event == null ? "" : event.getResourceId()));
    }

    @Override
    public void onHit(CacheEvent cacheEvent) {
        log("hit", cacheEvent);
    }

    @Override
    public void onMiss(CacheEvent cacheEvent) {
        log("miss", cacheEvent);
    }

    @Override
    public void onWriteAttempt(CacheEvent cacheEvent) {
        log("write attempt", cacheEvent);
    }

    @Override
    public void onWriteSuccess(CacheEvent cacheEvent) {
        log("write", cacheEvent);
    }

    @Override
    public void onReadException(CacheEvent cacheEvent) {
        log("read error", cacheEvent);
    }

    @Override
    public void onWriteException(CacheEvent cacheEvent) {
        log("write error", cacheEvent);
    }

    @Override
    public void onEviction(CacheEvent cacheEvent) {
        log("evicted", cacheEvent);
    }

    @Override
    public void onCleared() {
        log("cleared", null);
    }
}
