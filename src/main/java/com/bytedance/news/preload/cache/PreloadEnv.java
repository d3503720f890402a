package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.CacheAccessor;

/**
 * The preload cache's environment. The cache's set-up that makes it (its disk cache, dispatcher
 * and network client) is not in the build, so there is none: getInstance() answers null.
 */
public class PreloadEnv {
    private static volatile PreloadEnv instance;
    private CacheAccessor cacheManager;

    public static PreloadEnv getInstance() {
        return instance;
    }

    public CacheAccessor getCacheManager() {
        return cacheManager;
    }
}
