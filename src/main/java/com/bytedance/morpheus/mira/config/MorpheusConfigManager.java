/*
 * Process-wide holder for long-valued plugin settings, backed by the private SharedPreferences
 * file "morpheus_config". It is created lazily through double-checked locking on first
 * getInstance() call, which needs Morpheus.getContext() to be ready by then.
 */
package com.bytedance.morpheus.mira.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.morpheus.Morpheus;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider;

/**
 * 存放插件配置，基于 SharedPreferences 读写长整型配置项。
 */
public class MorpheusConfigManager {

    /**
     * Volatile so that the instance assigned inside the synchronized block is seen fully built by
     * threads taking the unsynchronized fast path.
     */
    private static volatile MorpheusConfigManager INSTANCE;
    private SharedPreferences mMorpheusConfigSp;

    private MorpheusConfigManager() {
        mMorpheusConfigSp = SharedPreferencesProvider.getSharedPreferences(Morpheus.getContext(),
                "morpheus_config", Context.MODE_PRIVATE);
    }

    public static MorpheusConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MorpheusConfigManager.class){
                if (INSTANCE == null) {
                    INSTANCE = new MorpheusConfigManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * apply() writes the in-memory value at once and persists to disk asynchronously, so a getLong
     * right after returns the new value.
     */
    public void storeLong(String key, long value){
        mMorpheusConfigSp.edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Returns defaultValue when the key has never been stored.
     */
    public long getLong(String key, long defaultValue){
        return mMorpheusConfigSp.getLong(key, defaultValue);
    }
}
