package com.bytedance.news.preload.cache.api;

import com.bytedance.news.preload.cache.CacheResult;
import com.bytedance.news.preload.cache.listener.PreloadListener;

import java.util.List;

/**
 * Reads and deletes the preload cache's entries, each named by its URL, tag and page tag.
 */
public interface CacheAccessor {
    CacheResult getCache(String url, String tag, String h5tag);

    void deleteCache(String url, List<String> tags, String h5tag, PreloadListener listener);
}
