package com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback

import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler

/**
 * Turns a service's operation result into the handler's callback: success to onSuccess, a failure
 * of the service's own kind to onBusinessError, any other failure to the common fail callback.
 */
abstract class ExtendOperateListenerWrapper<FAIL_TYPE>(private val apiHandler: AbsAsyncApiHandler) :
    ExtendOperateListener<FAIL_TYPE> {

    override fun onCompleted(result: ExtendOperateResult<FAIL_TYPE>) {
        val failType = result.failType
        if (result.isSuccess) {
            onSuccess()
        } else if (result.isCustomerBizError && failType != null) {
            onBusinessError(failType, result)
        } else {
            onCommonError(result)
        }
    }

    abstract fun onSuccess()

    abstract fun onBusinessError(failType: FAIL_TYPE, operateResult: ExtendOperateResult<FAIL_TYPE>)

    open fun onCommonError(operateResult: BaseOperateResult) {
        apiHandler.callbackData(apiHandler.buildCommonError(operateResult))
    }
}
