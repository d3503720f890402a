/*
 * Default that reports no native live-player support and returns null for both the player and the
 * DNS optimizer, so callers must handle null results.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.liveplayer;

import android.content.Context;

public class BdpLivePlayerServiceImpl implements BdpLivePlayerService {
    @Override
    public boolean isSupportNativeLivePlayer() {
        return false;
    }

    @Override
    public ITTLivePlayer createLivePlayer(Context context) {
        return null;
    }

    @Override
    public ILivePlayerDns getLivePlayerDnsOptimizer(Context context) {
        return null;
    }
}
