/*
 * Implements the host-related service with a constant use duration of 1000 and no work on destroy.
 */
package com.tt.miniapp.host

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedServiceCn

class HostRelatedServiceCnImpl(context: BdpAppContext) : HostRelatedServiceCn(context) {
    override fun getUseDuration(): Long {
        return 1000L
    }

    override fun onDestroy() {
    }
}
