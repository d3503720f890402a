package com.tt.miniapp.subscribe;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsSubscribeRequester;

/**
 * The subscription requests of one app context; the aid sent is the host's app id as a number
 * (0 when the host gives none).
 */
public class SubscribeRequester extends AbsSubscribeRequester {
    public SubscribeRequester(BdpAppContext appContext) {
        super(appContext);
    }

    @Override
    protected long getAidNumParam() {
        try {
            return Long.parseLong(getAidParam());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
