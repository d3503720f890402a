/*
 * Registers and unregisters broadcast receivers directly on the given context, with no
 * host-specific handling; each call is passed on unchanged, so the context's own rules and
 * exceptions apply.
 */
package com.bytedance.bdp.bdpplatform.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.bytedance.bdp.serviceapi.defaults.BdpAndroidComponentService;

/**
 * The receivers registered on the context as they are (the host adds nothing).
 */
public class BdpAndroidComponentServiceDefaultImpl implements BdpAndroidComponentService {
    @Override
    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
