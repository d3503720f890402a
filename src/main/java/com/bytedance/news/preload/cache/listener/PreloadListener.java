package com.bytedance.news.preload.cache.listener;

public interface PreloadListener {
    void onSuccess(String data);

    void onFailure(String errorMsg);
}
