/*
 * Contract for a native live player: whether it is supported, creating one for a context, and
 * supplying its DNS optimizer.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.liveplayer;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpLivePlayerService extends IBdpService {
    boolean isSupportNativeLivePlayer();
    ITTLivePlayer createLivePlayer(Context context);
    ILivePlayerDns getLivePlayerDnsOptimizer(Context context);
}
