// Stand-in for the settings SDK's storage factory under its short name (com.bytedance.news.common.settings.api.f,
// not served): the storage for a key, optionally shared across processes.
package com.bytedance.news.common.settings.api;

public interface f {
    Storage a(String storageKey);

    Storage a(String storageKey, boolean enableMultiProcess);
}
