package com.bytedance.bdp.appbase.service.protocol.aweme

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.FollowAwemeCallback

/**
 * The host's video-community abilities that a mini-app may use: its incentive card.
 */
abstract class AwemeService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** Shows the incentive card over the activity; the callback gets its outcome. */
    abstract fun showIncentiveCard(activity: FragmentActivity, callback: AwemeIncentiveCardCallback)

    /**
     * Opens the user's profile in the host's video community to follow them; the callback gets
     * the follow state. A host without such a community fails it (-6, not supported).
     */
    open fun openAwemeUserProfile(activity: Activity, uid: String, secUid: String, hasFollowedCallback: Boolean,
                                  callback: FollowAwemeCallback) {
        callback.onFailure(-6, "feature is not supported in app")
    }
}
