/*
 * Turns the three outcomes of a JSON network request (success, failure with an error type, or a
 * thrown exception) into ExtendDataFetchResult values and hands each one to the wrapped listener's
 * onCompleted, so callers deal with one result type.
 */
package com.tt.miniapp.business.opendata

import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.OpenDataError

import org.json.JSONObject

class OpenDataRequestCallback(private val listener: ExtendDataFetchListener<JSONObject, OpenDataError>, isMainLine: Boolean) : NetworkRequestHelper.JsonRequestCallback(isMainLine) {
    override fun onSuccess(data: JSONObject?) {
        listener.onCompleted(ExtendDataFetchResult.createOK(data!!))
    }

    /**
     * The error type and message are passed on unchanged as a customized failure.
     */
    override fun onFailure(type: OpenDataError, errMsg: String) {
        listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(type, errMsg))
    }

    override fun onException(e: Throwable) {
        listener.onCompleted(ExtendDataFetchResult.createNativeException(e))
    }
}
