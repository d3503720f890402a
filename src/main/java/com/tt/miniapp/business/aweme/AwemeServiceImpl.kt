package com.tt.miniapp.business.aweme

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeIncentiveCardCallback
import com.bytedance.bdp.appbase.service.protocol.aweme.AwemeService

/**
 * The host's video-community abilities: this host has no video community, so the incentive card
 * is not supported (-6).
 */
class AwemeServiceImpl(context: BdpAppContext) : AwemeService(context) {
    override fun showIncentiveCard(activity: FragmentActivity, callback: AwemeIncentiveCardCallback) {
        callback.onFailure(-6, "feature is not supported in app")
    }
}
