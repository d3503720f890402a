/*
 * Checks each RPC result, after the call, for a baseResp field that holds a PB_Base.BaseResp, and
 * turns any error in it into actions on the injected NetErrorHandler. postHandle reads that field
 * by reflection and picks an action by error type: a toast, a one-button dialog, a two-button
 * dialog, or a system action. It reports each of these alerts through monitorResponseAlert and
 * passes the error's nlp text to the handler. It then throws an RpcException for every error type
 * except 0 and 4, so the call fails.
 */
package com.welsato.common.net.ttnet

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.b_2
import com.bytedance.rpc.l
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.log.HLogger
import com.welsato.h.comm_base.proto.PB_Base

import java.lang.reflect.Method

class ErrorInterceptor(
    private val errorHandler: NetErrorHandler
) : b_2 {

    companion object;

    /**
     * Returning true lets every call go ahead unchanged.
     */
    override fun preHandle(
        serviceClass: Class<*>,
        method: Method,
        parameters: Array<Any>,
        modifier: l,
        operationType: String
    ): Boolean {
        return true
    }

    override fun postHandle(
        serviceClass: Class<*>,
        method: Method,
        result: Any,
        resultReset: ThreadLocal<*>,
        headers: MutableMap<String, String>,
        operationType: String
    ): Boolean {
        // Only fields declared on the result's own class are found, and a result without baseResp
        // gets null here.
        val resultField =
            try {
                result.javaClass.getDeclaredField("baseResp")
            } catch (e: NoSuchFieldException) {
                null
            }

        // A null field value or a value of another type also gives null, which skips all error
        // handling and returns true.
        val baseResp = resultField?.get(result) as? PB_Base.BaseResp
        val error = baseResp?.error
        if (error != null) {
            // Types that are not listed, such as 0 and 4, show nothing but still reach the nlg
            // call below.
            when (error.type) {
                // toast
                1 -> {
                    // The let block ignores its receiver, so the reported alert type is toast.
                    monitorResponseAlert(operationType, "alert".let { "toast" }, error)
                    errorHandler.showToast(error.eMessage)
                }
                // single-button alert
                3 -> {
                    monitorResponseAlert(operationType, "alert", error)
                    errorHandler.showDialog(
                        error.title,
                        error.eMessage,
                        error.confirmButton,
                        error.schema,
                        false
                    )
                }
                // two-button alert
                2 -> {
                    monitorResponseAlert(operationType, "alert", error)
                    errorHandler.showDialog(
                        error.title,
                        error.eMessage,
                        error.confirmButton,
                        error.schema,
                        true,
                        error.cancelButton
                    )
                }

                // system
                5 -> {
                    monitorResponseAlert(operationType, "system", error)
                    // Only codes 5, 2 and 2000 trigger an action; any other system code is just
                    // reported.
                    when (error.code) {
                        5 -> {
                            errorHandler.forceUpdate()
                        }
                        2 -> {
                            errorHandler.sessionExpired()
                        }
                        2000 -> {
                            errorHandler.bindGGK()
                        }
                    }
                }
            }
            errorHandler.nlg(error.nlp)

            // Example: type 3 shows a dialog, reports it, passes on nlp and then throws with the
            // server's code, while type 4 only passes on nlp and returns true.
            if (error.type != 0 &&
                error.type != 4
            ) {
                // 17: non-zero error code marker
                throw RpcException.fromNew(
                    error.code,
                    "${method.name} error: ${error.eMessage}"
                ).a(Int::class.java, 17).a()
            }
        }
        return true
    }

    override fun exceptionHandle(
        serviceClass: Class<*>,
        method: Method,
        error: RpcException,
        operationType: String
    ) {

    }

    private fun monitorResponseAlert(
        optionType: String,
        alertType: String,
        error: PB_Base.BaseError
    ) {
        // Any exception from building, logging or reporting is caught here, so it never reaches
        // postHandle.
        try {
            val argument = mutableMapOf(
                "code" to error?.code.toString(),
                "message" to error?.eMessage.toString(),
                "type" to error?.type.toString(),
                "schema" to error?.schema
            )
            HLogger.tag("NetworkUtils").i("ErrorInterceptor:request=$optionType,alertType=$alertType,argument=$argument")
            // These two keys are added after the log line, so they go into the report map but not
            // into the logged argument.
            argument["request"] = optionType
            argument["alertType"] = alertType
            EnsureManager.ensureNotReachHere("服务器异常提醒", argument)
        } catch (e: Exception) {
        }
    }
}
