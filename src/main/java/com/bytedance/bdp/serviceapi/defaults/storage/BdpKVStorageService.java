package com.bytedance.bdp.serviceapi.defaults.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The key-value stores that the framework keeps, by name.
 */
public interface BdpKVStorageService extends IBdpService {
    SharedPreferences getKVStorage(Context context, String name);
}
