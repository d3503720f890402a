// Stand-in for the deep-link SDK's executor hook (com.bytedance.ug.sdk.deeplink, not served): where
// the SDK runs its background work.
package com.bytedance.ug.sdk.deeplink.interfaces;

public interface IExecutor {
    void execute(Runnable command);
}
