/*
 * Callback that PluginStateManager.onFetchSuccess runs on each registered listener.
 */
package com.bytedance.morpheus.mira.state;

public interface PluginFetchListener {

    void onPluginFetchSuccess();

}
