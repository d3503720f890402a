/*
 * Static helpers that decide whether a preload action can skip the network. isCached reports a
 * stored, unexpired entry, and matchesFilter lets a request's filter judge the stored body. Expiry
 * is read from the fetch_time and fetch_cache_time metadata, where -1 means the entry never
 * expires, and each helper closes any entry it opens.
 */
package com.bytedance.news.preload.cache;

import com.ss.alog.middleware.ALogService;

import java.io.IOException;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;

class CacheUtil {

  static boolean isCached(DiskCache diskCache, PreloadAction action) {
    CacheEntry entry = null;
    if (diskCache != null) {
      entry = diskCache.getEntry(action.getKey());
    }
    try {
      if (CacheHelper.isValid(entry) && !isExpired(entry, action)) {
        if (PreloadEnv.debug) {
          ALogService.iSafely("CacheUtil", "已经缓存=" + action.getUrl());
          CacheHelper.log("CacheUtil", "已经缓存=" + action.getUrl());
        }
        return true;
      }
      return false;
    } finally {
      // The body source is closed as well as the entry, since isCached never reads it.
      if (entry != null) {
        CacheHelper.closeQuietly(entry.getSource());
        entry.close();
      }
    }
  }


  private static boolean isExpired(CacheEntry entry, PreloadAction action) {
    try {
      Map<String, String> metadata = entry.getMetadata();
      long fetchTime = Long.parseLong(metadata.get("fetch_time"));
      long fetch_cache_time = Long.valueOf(metadata.get("fetch_cache_time"));
      if (fetch_cache_time == -1) {
        return false;
      } else  {
        // Example: fetched at 1000 with a cache time of 500 gives 1500, so the entry counts as
        // expired only once the clock passes 1500.
        long expireTime = fetchTime + fetch_cache_time;
        if (expireTime < System.currentTimeMillis()) {
          // Only the database row for a CacheRequest's key string is deleted here; the disk entry
          // itself stays in place.
          if (action instanceof CacheRequest && action.getKey() instanceof CacheUrlKey) {
            String md5 = ((CacheUrlKey) action.getKey()).getKey();
            TTPreloadDb.getInstance(PreloadEnv.getInstance().getContext()).getDao().delete(md5);
          }
          return true;
        } else {
          return false;
        }
      }
    } catch (Exception e) {
      // Unparseable metadata counts as not expired, so the entry is still treated as cached.
      ALogService.dSafely("CacheUtil", "parse fetch time fail!!!");
    }
    return false;
  }

  static boolean matchesFilter(PreloadAction task, DiskCache diskCache) {
    if (!(task instanceof CacheRequest)) {
      return true;
    }
    CacheRequest cacheRequest = (CacheRequest) task;
    if (cacheRequest.getFilter() == null) {
      return true;
    }
    // A missing entry or a failed read gives a null body, which the filter then receives.
    String body = readBody(diskCache.getEntry(task.getKey()));
    return cacheRequest.getFilter().accept(body);
  }

  static String readBody(CacheEntry entry) {
    if (entry == null) {
      return null;
    }
    String s = null;
    BufferedSource source = Okio.buffer(entry.getSource());
    try {
       s = source.readUtf8();
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      CacheHelper.closeQuietly(source);
      entry.close();
    }
    return s;
  }
}
