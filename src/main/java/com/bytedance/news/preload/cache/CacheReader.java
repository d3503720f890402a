/*
 * Serves cached pages to callers and schedules refetches of stale ones. getCache builds a
 * composite key from url, tag and h5tag and asks readValid for a live disk entry. readValid checks
 * the fetch_time and fetch_cache_time metadata stamped when the entry was written. The body is
 * read as UTF-8 into a CacheResult whose state marks a hit, a miss or an expiry. An expired entry
 * triggers removeExpired, which splits the key back into its parts and calls prefetch; prefetch
 * only posts a request to the dispatcher, so it returns before any fetch happens.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.CacheAccessor;
import com.bytedance.news.preload.cache.api.PreloadListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

class CacheReader implements CacheAccessor {

    private DiskCache diskCache;
    private PreloadDispatcher dispatcher;

    CacheReader(PreloadDispatcher dispatcher, DiskCache diskCache) {
        this.dispatcher = dispatcher;
        this.diskCache = diskCache;
    }

    @Override
    public CacheResult getCache(String url, String tag, String h5tag) {
        // If reading the body below fails, the result is returned without CACHE_GET state or data.
        CacheResult result = new CacheResult();
        CacheUrlKey cacheUrlKey = new CacheUrlKey(CacheHelper.buildKey(url, tag, h5tag));
        CacheEntry entry = readValid(diskCache, cacheUrlKey, result);
        if (entry == null) {
            return result;
        }
        BufferedSource bufferedSource = null;
        try {
            bufferedSource = Okio.buffer(entry.getSource());
            String s = bufferedSource.readUtf8();
            result.setState(CacheState.CACHE_GET);
            result.setData(s);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The entry holds the body source handed out by the disk cache, so it is closed
            // whether or not the read succeeded.
            entry.close();
        }
        return result;
    }

    @Override
    public void prefetch(String url, List<String> tags, String h5tag, PreloadListener listener) {
        if (dispatcher == null) {
            return;
        }
        // The key here is the plain url, not the composite key getCache looks up; tag and h5tag
        // travel in the params instead.
        CacheUrlKey cacheUrlKey = new CacheUrlKey(url);
        PreloadDispatcher dispatcher = this.dispatcher;
        CacheRequest request = CacheRequest.newRequest()
                .listener(listener)
                .key(cacheUrlKey)
                .params(PreloadParamsBuilder.create()
                        .type(0)
                        .url(url)
                        .tags(tags)
                        .h5Tag(h5tag)
                        .diskCache(diskCache)
                        .build())
                .build();
        // Posted as message 8, which the dispatcher turns into a job on its executor; a null
        // listener, as passed by removeExpired, just means no callback.
        dispatcher.postSyncFetch(request);
    }


    private CacheEntry readValid(DiskCache cache, CacheUrlKey key, CacheResult result) {
        if (cache == null || key == null) {
            return null;
        }
        CacheEntry entry = cache.getEntry(key);
        if (entry == null && result != null) {
            result.setState(CacheState.CACHE_NONE);
            result.setData(null);
            return null;
        }
        if (entry != null) {
            //做一些是否过期的逻辑判断
            Map<String, String> metaData = entry.getMetadata();
            try {
                // Missing or non-numeric metadata makes Long.valueOf throw, and the catch below
                // then returns null with the result state untouched.
                long fetchTime = Long.valueOf(metaData.get("fetch_time"));
                long cacheTime = Long.valueOf(metaData.get("fetch_cache_time"));
                //永久有效
                if (cacheTime == -1) {
                    return entry;
                }
                //超过了有效期
                if (System.currentTimeMillis() - fetchTime > cacheTime) {
                    entry.close();
                    removeExpired(key);
                    if (result != null) {
                        result.setState(CacheState.CACHE_EXPIRED);
                        result.setData(null);
                    }
                    return null;
                }
            } catch (Exception e) {
                entry.close();
                return null;
            }
        }
        return entry;
    }

    private void removeExpired(CacheUrlKey key){
        // Only a key that splits into exactly three parts is refetched; any other key is dropped
        // silently, and a null tag becomes an empty tag list.
        String s[] = CacheHelper.splitKey(key.getKey());
        if (s != null && s.length == 3) {
            String url = s[0];
            String tag = s[1];
            String h5tag = s[2];
            List<String> tags = new ArrayList<>();
            if (tag != null) {
                tags.add(tag);
            }
            prefetch(url, tags, h5tag, null);
        }
    }

}
