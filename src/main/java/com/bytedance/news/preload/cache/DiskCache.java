/*
 * Keyed disk store for cache entries, with single removal, full clear and total size.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.CacheKey2;

public interface DiskCache {

  CacheEntry getEntry(CacheKey2 key);

  void putEntry(CacheKey2 key, CacheEntry entry);

  void removeEntry(CacheKey2 key);

  void clear();

  long getSize();
}
