/*
 * Declares the follow operations a context service bound to BdpAppContext must provide: checking
 * follow state, following the official account, and creating and operating follow buttons.
 * Checking returns a Chain, creation returns its result directly, and the other two operations
 * answer through their own listeners.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.hostRelated.entity.CreateFollowButtonEntity
import org.json.JSONObject

abstract class FollowService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface FollowOfficialAccountListener {
        /**
         * Success carries an error code and message alongside the call.
         */
        fun onSuccess(errCode: Int, errMsg: String)
        fun onInternalError(msg: String)
        fun followOfficialAccountFail(msg: String, errorCode: Int)
    }

    interface OperateFollowButtonListener {
        fun onSuccess()
        fun onInternalError(msg: String)
        fun nativeViewNotFound()
        fun illegalButtonId()
    }

    /**
     * This operation reports through the returned Chain, whose output is a NetResult wrapping the
     * follow flag, instead of through a listener.
     */
    abstract fun checkFollowState(): Chain<Any, NetResult<Boolean>>

    abstract fun followOfficialAccount(followOfficialAccountListener: FollowOfficialAccountListener)

    /**
     * Answers synchronously, with a result whose buttonId may be null.
     */
    abstract fun createFollowButton(type: String, imageParam: String, textParam: String, style: JSONObject): CreateFollowButtonEntity.Result

    /**
     * Failure is split by kind: a missing native view, a bad button id or an internal error each
     * get their own method.
     */
    abstract fun operateFollowButton(buttonId: String, type: String, operateFollowButtonListener: OperateFollowButtonListener)

}
