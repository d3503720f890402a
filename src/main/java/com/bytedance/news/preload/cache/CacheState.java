/*
 * The outcomes a CacheResult reports; a new CacheResult starts at CACHE_NONE.
 */
package com.bytedance.news.preload.cache;

public enum CacheState {
    CACHE_GET,
    CACHE_EXPIRED,
    CACHE_NONE
}
