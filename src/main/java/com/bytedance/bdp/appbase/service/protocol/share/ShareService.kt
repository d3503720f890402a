/*
 * Declares an abstract sharing service bound to a BdpAppContext. Subclasses supply interceptor
 * lookup and clearing, share-info fetching and the share action itself. Results of getShareInfo
 * and shareAppMessage come back through listener arguments, not return values. shareAppMessage's
 * listener is typed with SandboxJsonObject and ShareAppMsgError.
 */
package com.bytedance.bdp.appbase.service.protocol.share

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.service.protocol.share.constant.ShareAppMsgError
import com.bytedance.bdp.appbase.service.protocol.share.entity.ShareAppMessageEntity
import org.json.JSONObject

/**
 * 分享功能相关接口
 */

abstract class ShareService constructor(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    //获取分享拦截器
    abstract fun getShareInterceptor(): ShareInterceptor?
    //清除已经注册的分享拦截器
    abstract fun clearShareInterceptor()
    //获取分享信息
    abstract fun getShareInfo(
        channel: String,
        source: String,
        listener: OnGetShareInfoListener?
    )
    //实际执行分享
    abstract fun shareAppMessage(
        shareAppMessageEntity: ShareAppMessageEntity,
        originParam: String,
        shareAppMessageListener: ExtendDataFetchListener<SandboxJsonObject, ShareAppMsgError>
    )

    /**
     * Receives the share outcome and returns a Boolean decision.
     */
    interface ShareInterceptor {
        // Takes the share outcome as a success flag, a JSON result and an error message string;
        // what the returned Boolean means is left to the implementing side.
        fun onIntercept(success: Boolean, result: JSONObject, errMsg: String): Boolean
        // Returns a plain string naming the interceptor's source; the service does not define its
        // format.
        fun getInterceptSource(): String
    }

    /**
     * Receives getShareInfo's result, either a JSONObject or an error message; getShareInfo
     * accepts null here, so implementations must cope with having no listener.
     */
    interface OnGetShareInfoListener {
        fun onSuccess(result: JSONObject)
        fun onFail(errMsg: String)
    }

    /**
     * Splits share-flow outcomes into separate callbacks: success with or without data, an integer
     * failure type, cancel, internal error text and a thrown exception.
     */
    interface ShareAppMessageListener {
        /**
         * data is nullable, so a success may still carry no payload.
         */
        fun onSuccess(data: SandboxJsonObject?)
        fun onSuccess()
        fun onFail(failType: Int)
        fun onCancel()
        fun onInternalError(errorInfo: String)
        fun onNativeException(throwable: Throwable)
    }
}
