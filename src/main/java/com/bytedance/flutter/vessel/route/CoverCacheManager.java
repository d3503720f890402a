/*
 * Keeps cover bitmaps for pages keyed by token and holds only the newest sCacheLimit of them in
 * memory. After each add or removal, updateCoverView walks the pages in insertion order. Older
 * pages beyond the limit have their view cleared, and their bitmap is written as a PNG to
 * LruHelper on a background executor. Newer pages that lack a bitmap are read back in the
 * background and set on the main thread.
 */
package com.bytedance.flutter.vessel.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;

public class CoverCacheManager {
    private static CoverCacheManager sInstance;

    /**
     * Insertion order decides which pages are evicted; putting an existing token again replaces
     * its Page but keeps the original position.
     */
    private final LinkedHashMap<String, Page> mPages = new LinkedHashMap<>();

    private static class Page {
        String token;
        ImageView coverView;
        Bitmap bitmap;

        Page(String token, ImageView coverView, Bitmap bitmap) {
            this.token = token;
            this.coverView = coverView;
            this.bitmap = bitmap;
        }
    }

    public static CoverCacheManager instance(Context context) {
        if (sInstance == null) {
            synchronized (CoverCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new CoverCacheManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private CoverCacheManager(Context context) {
        mLruHelper = LruHelper.getIns(context);
    }

    public void saveToCache(String token, ImageView coverView, Bitmap bitmap) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Any Page replaced here is no longer the mapped value, so its pending restore callback
        // will not apply.
        mPages.put(token, new Page(token, coverView, bitmap));
        updateCoverView();
    }

    public void removeCache(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (mPages.remove(token) != null) {
            updateCoverView();
        }
    }

    public LruHelper mLruHelper;

    private void updateCoverView() {
        // With a limit of 1 and three pages, invalidateCount is 2: the first two pages are evicted
        // and the third is kept or reloaded. With fewer pages than the limit the count is negative
        // and nothing is evicted.
        int invalidateCount = mPages.size() - sCacheLimit;
        int index = 0;
        for (final Page page : mPages.values()) {
            if (index < invalidateCount) {
                if (page.bitmap != null) {
                    final Bitmap bitmap = page.bitmap;
                    page.bitmap = null;
                    page.coverView.setImageBitmap(null);
                    RouteAppPlugin.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            // Compression runs off the main thread; the quality of 100 has no
                            // effect for PNG, which is lossless.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            try {
                                mLruHelper.writeToCache("flutter_cover_bitmap", page.token, os.toByteArray());
                            } catch (Exception e) {
                                // If the write fails, the bitmap is put back, but only while the
                                // page is still mapped and still empty, so a newer Page or a
                                // reload is not overwritten.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (page.bitmap == null && mPages.get(page.token) == page) {
                                            page.bitmap = bitmap;
                                            page.coverView.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            } else if (page.bitmap == null) {
                RouteAppPlugin.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A read or decode failure is caught and ignored, and the page simply
                            // stays without a bitmap.
                            final Bitmap bitmap = BitmapFactory.decodeStream(mLruHelper.readCache("flutter_cover_bitmap", page.token));
                            if (bitmap != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        page.bitmap = bitmap;
                                        page.coverView.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
            index ++;
        }
    }

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Number of newest pages that keep their bitmap in memory.
     */
    static int sCacheLimit = 1;
}
