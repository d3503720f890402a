package com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback

import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler

/**
 * Turns a service's fetch result into the handler's callback: the data to onSuccess, a failure
 * to the common fail callback.
 */
abstract class SimpleDataFetchListenerWrapper<DATA>(private val apiHandler: AbsAsyncApiHandler) :
    SimpleDataFetchListener<DATA> {

    override fun onCompleted(result: DataFetchResult<DATA>) {
        if (result.isSuccess) {
            onSuccess(result.data as DATA)
        } else {
            onCommonError(result)
        }
    }

    abstract fun onSuccess(data: DATA)

    open fun onCommonError(operateResult: BaseOperateResult) {
        apiHandler.callbackData(apiHandler.buildCommonError(operateResult))
    }
}
