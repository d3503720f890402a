package com.bytedance.news.preload.cache;

/**
 * One read of the preload cache: whether an entry was found, and its data.
 */
public class CacheResult {
    private CacheState state = CacheState.CACHE_NONE;
    private String data;

    public CacheState getState() {
        return state;
    }

    public void setState(CacheState state) {
        this.state = state;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
