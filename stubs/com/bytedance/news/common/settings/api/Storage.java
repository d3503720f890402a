// Stand-in for the settings SDK's storage interface (com.bytedance.news.common.settings.api, not
// served): the key-value store behind a settings or local-settings interface.
package com.bytedance.news.common.settings.api;

import java.util.Set;

public interface Storage {
    float getFloat(String key);

    float getFloat(String key, float defValue);

    long getLong(String key);

    long getLong(String key, long defValue);

    int getInt(String key);

    int getInt(String key, int defValue);

    String getString(String key);

    String getString(String key, String defValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defValue);

    Set<String> getStringSet(String key);

    Set<String> getStringSet(String key, Set<String> defValue);

    boolean contains(String key);

    void putInt(String key, int value);

    void putFloat(String key, float value);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> value);

    void remove(String key);

    void apply();

    void clear();
}
