package com.bytedance.bdp.serviceapi.defaults;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's registration of the platform's Android components (broadcast receivers).
 */
public interface BdpAndroidComponentService extends IBdpService {
    void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter);

    void unregisterReceiver(Context context, BroadcastReceiver receiver);
}
