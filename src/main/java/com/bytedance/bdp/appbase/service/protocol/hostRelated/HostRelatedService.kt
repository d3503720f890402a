/*
 * Declares host-backed operations a mini app can request: changing a user relation, opening a
 * video view, opening customer service and opening a user profile. Each operation returns nothing
 * and reports through a callback. The callbacks separate lack of host support, internal errors and
 * failures specific to the operation, such as the login states of customer service. Profile
 * opening reports instead through the shared ExtendOperateListener, typed by OpenUserProfileError.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import org.json.JSONObject

abstract class HostRelatedService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * This is the only failure the profile operation distinguishes by type; it serves as the error
     * type of ExtendOperateListener.
     */
    enum class OpenUserProfileError {
        BAD_OPEN_ID
    }


    object Constent {}

    /**
     * Only the failure path carries an error code; support and success are signalled without data.
     */
    interface AwemeVideoViewCallback {
        fun onSuccess()
        fun onFailure(msg: String, errorCode: Int)
        fun hostNotSupport()
    }

    interface OpenCustomerServiceCallback {
        fun hostNotSupport()
        fun onSuccess()
        fun onFailure(errorCode: Int, msg: String)
        fun onLoginFail()
        fun onLoginUnSupport()
        fun onLoginWhenBackground()
    }

    interface DealUserRelationListener {
        fun onSuccess()
        fun onDealUserRelationFail(msg: String)
        fun onInternalError(msg: String)
        fun hostNotSupport()
    }

    interface OpenUserProfileListener {
        fun onSuccess()
        fun onInternalError(msg: String)
        fun onOpenIdIllegal()
        fun hostNotSupport()
    }

    /**
     * The original request JSON may be null, while action and userId are always required.
     */
    abstract fun dealUserRelation(originParamJSON: JSONObject?,
                                  action: String,
                                  userId: String,
                                  dealUserRelationListener: DealUserRelationListener)

    abstract fun navigateToVideoView(gid: String, callback: AwemeVideoViewCallback)

    abstract fun openCustomerService(callback: OpenCustomerServiceCallback)

    abstract fun openUserProfile(
        openId: String,
        openUserProfileListener: ExtendOperateListener<OpenUserProfileError>
    )
}
