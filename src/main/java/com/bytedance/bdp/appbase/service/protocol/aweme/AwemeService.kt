package com.bytedance.bdp.appbase.service.protocol.aweme

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The host's video-community abilities that a mini-app may use: its incentive card.
 */
abstract class AwemeService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** Shows the incentive card over the activity; the callback gets its outcome. */
    abstract fun showIncentiveCard(activity: FragmentActivity, callback: AwemeIncentiveCardCallback)
}
