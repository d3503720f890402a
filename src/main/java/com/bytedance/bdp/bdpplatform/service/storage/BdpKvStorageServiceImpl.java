package com.bytedance.bdp.bdpplatform.service.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.serviceapi.defaults.storage.BdpKVStorageService;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider;

public class BdpKvStorageServiceImpl implements BdpKVStorageService {
    @Override
    public SharedPreferences getKVStorage(Context context, String s) {
        // The name s passes straight through, and the mode flag is forwarded to the provider as
        // is.
        return SharedPreferencesProvider.getSharedPreferences(context, s, Context.MODE_MULTI_PROCESS);
    }
}
