package com.tt.miniapphost.appbase.listener;

/**
 * Told when a list of mini-apps handed in for preloading can't be used, with the reason.
 */
public interface MiniAppPreloadListCheckListener {
    void onPreloadMiniAppListInvalid(String msg);
}
