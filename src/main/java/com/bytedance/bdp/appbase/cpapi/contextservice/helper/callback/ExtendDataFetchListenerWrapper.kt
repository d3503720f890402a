package com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback

import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler

/**
 * Turns a service's fetch result into the handler's callback: the data to onSuccess, a failure of
 * the service's own kind to onBusinessError, any other failure to the common fail callback.
 */
abstract class ExtendDataFetchListenerWrapper<DATA, FAIL_TYPE>(private val apiHandler: AbsAsyncApiHandler) :
    ExtendDataFetchListener<DATA, FAIL_TYPE>() {

    abstract override fun onSuccess(data: DATA)

    abstract override fun onBusinessError(failType: FAIL_TYPE, operateResult: ExtendDataFetchResult<DATA, FAIL_TYPE>)

    override fun onCommonError(result: ExtendDataFetchResult<DATA, FAIL_TYPE>) {
        onCommonError(result as BaseOperateResult)
    }

    open fun onCommonError(operateResult: BaseOperateResult) {
        apiHandler.callbackData(apiHandler.buildCommonError(operateResult))
    }
}
