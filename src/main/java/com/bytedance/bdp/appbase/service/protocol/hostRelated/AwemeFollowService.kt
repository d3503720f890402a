/*
 * Declares a context service, bound to BdpAppContext, that follows an official account for a given
 * activity and FollowAwemeModel and reports back through a listener.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated

import android.app.Activity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.aweme.FollowAwemeModel

abstract class AwemeFollowService(context: BdpAppContext) :
        ContextService<BdpAppContext>(context) {

    interface FollowAwemeOfficialAccountListener {
        fun onFailure(msg: String)
        /**
         * The flag is nullable, so a success can arrive without a definite follow state.
         */
        fun onSuccess(hasFollowed: Boolean?)
    }

    /**
     * The listener is nullable; with null, the outcome has nowhere to be reported.
     */
    abstract fun followAwemeOfficialAccount(
            activity: Activity,
            awemeModel: FollowAwemeModel,
            listener: FollowAwemeOfficialAccountListener?)
}
