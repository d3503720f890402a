package com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback

import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler

/**
 * Turns a service's operation result into the handler's callback: success to onSuccess, a
 * failure to the common fail callback.
 */
abstract class SimpleOperateListenerWrapper(private val apiHandler: AbsAsyncApiHandler) : SimpleOperateListener {

    override fun onCompleted(result: BaseOperateResult) {
        if (result.isSuccess) {
            onSuccess()
        } else {
            onCommonError(result)
        }
    }

    abstract fun onSuccess()

    open fun onCommonError(operateResult: BaseOperateResult) {
        apiHandler.callbackData(apiHandler.buildCommonError(operateResult))
    }
}
