/*
 * Adapts a lazily opened DiskLruCache to the DiskCache interface, storing each entry in three
 * slots: metadata text at 0, header text at 1 and the body at 2. Keys pass through CacheKeyHasher
 * to get safe file keys before every call. All public methods are synchronized on the wrapper, and
 * putEntry also takes a per-key lock from KeyLocker. I/O failures are logged only in debug mode
 * and end as a null entry, a skipped write or a size of 0.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.CacheKey2;
import com.bytedance.news.preload.cache.disklrucache.DiskCacheConfig2;
import com.bytedance.news.preload.cache.disklrucache.DiskLruCache;
import com.ss.alog.middleware.ALogService;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * LRU cache
 */
class DiskLruCacheWrapper implements DiskCache {
    private final CacheKeyHasher keyHasher;
    private final KeyLocker keyLocker = new KeyLocker();
    private final File directory;
    private final long maxSize;
    private DiskLruCache diskLruCache;

    private DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.keyHasher = new CacheKeyHasher();
    }

    static DiskCache open(File directory, long maxSize) {
        return new DiskLruCacheWrapper(directory, maxSize);
    }

    /**
     * Opened on first use and again after clear() nulls the field, with three values per key to
     * match slots 0 to 2 used below.
     */
    synchronized DiskLruCache openCache() {
        if (diskLruCache == null) {
            diskLruCache =
                DiskLruCache.open(DiskCacheConfig2.SYSTEM, directory, 2, 3, maxSize);
        }
        return diskLruCache;
    }

    @Override
    public synchronized CacheEntry getEntry(CacheKey2 key) {
        String safeKey = keyHasher.getSafeKey(key);
        if (PreloadEnv.debug) {
            ALogService.vSafely("DiskLruCacheWrapper","Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        CacheEntry result = null;
        BufferedSource header = null;
        BufferedSource source = null;
        try {
            DiskLruCache.DiskLruSnapshot entry = openCache().get(safeKey);
            if (entry == null) {
                return null;
            }
            // Slots 0 and 1 are read fully as text and closed in the finally block; slot 2 goes
            // into the CacheEntry unread, so the caller must close the entry to release it.
            header = Okio.buffer(entry.getSource(0));
            source = Okio.buffer(entry.getSource(1));
            Source fragment = entry.getSource(2);
            try {
                result = new CacheEntry(header.readUtf8(), fragment, key, source.readUtf8());
            } catch (IOException e) {
                // The body source is closed here only when building the entry fails; otherwise the
                // returned entry holds it.
                fragment.close();
                throw e;
            }
        } catch (IOException e) {
            if (PreloadEnv.debug) {
                ALogService.wSafely("DiskLruCacheWrapper","Unable to get from disk cache", e);
            }
        } finally {
            CacheHelper.closeQuietly(header);
            CacheHelper.closeQuietly(source);
        }
        return result;
    }

    @Override
    public synchronized void putEntry(CacheKey2 key, CacheEntry value) {
        String safeKey = keyHasher.getSafeKey(key);
        keyLocker.acquire(safeKey);
        try {
            if(PreloadEnv.debug) {
                ALogService.vSafely("DiskLruCacheWrapper","Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            DiskLruCache diskCache = openCache();
            DiskLruCache.DiskLruSnapshot current = diskCache.get(safeKey);
            // An existing entry wins: its three sources are closed and the new value is discarded,
            // which is why callers remove the key first.
            if (current != null) {
                for (int i = 0; i < 3; i++) {
                    current.getSource(i).close();
                }
                return;
            }
            DiskLruCache.DiskLruEditor editor = diskCache.edit(safeKey);
            if (editor == null) {
                // This is not an IOException, so it escapes the catch below, though the finally
                // block still closes the value and releases the key lock.
                throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
            }
            try {
                Sink metaSink = editor.newSink(0);
                Sink headerSink = editor.newSink(1);
                Sink bodySink = editor.newSink(2);
                // The && chain stops at the first failed write, and without a commit the finally
                // block aborts the edit, so no partial entry is kept.
                boolean success = value.writeBody(bodySink) &&
                        value.writeMetadata(metaSink) &&
                        value.writeHeader(headerSink);
                if (success) {
                    editor.commit();
                }
            } finally {
                editor.abortUnlessCommitted();
            }
        } catch (IOException e) {
            if(PreloadEnv.debug) {
                ALogService.wSafely("DiskLruCacheWrapper","Unable to put to disk cache", e);
            }
        } finally {
            CacheHelper.closeQuietly(value);
            keyLocker.release(safeKey);
        }
    }

    @Override
    public synchronized void removeEntry(CacheKey2 entry) {
        String safeKey = keyHasher.getSafeKey(entry);
        try {
            DiskLruCache cache = openCache();
            cache.remove(safeKey);
        } catch (IOException e) {
            if(PreloadEnv.debug) {
                ALogService.wSafely("DiskLruCacheWrapper","Unable to delete from disk cache", e);
            }
        }
    }

    @Override
    public synchronized void clear() {
        try {
            DiskLruCache diskCache = openCache();
            diskCache.delete();
        } catch (Exception e) {
            if(PreloadEnv.debug) {
                ALogService
                    .wSafely("DiskLruCacheWrapper","Unable to clear disk cache or disk cache cleared externally", e);
            }
        } finally {
            // Runs even if delete fails, so the next call reopens a fresh cache through openCache.
            resetCache();
        }
    }

    @Override
    public synchronized long getSize() {
        long size = 0;
        try {
            DiskLruCache cache = openCache();
            // A failed open or size read leaves the result at 0.
            size = cache.size();
        } catch (Exception e) {
            if(PreloadEnv.debug) {
                ALogService.wSafely("DiskLruCacheWrapper","Unable to get size", e);
            }
        }
        return size;
    }

    private synchronized void resetCache() {
        diskLruCache = null;
    }
}
