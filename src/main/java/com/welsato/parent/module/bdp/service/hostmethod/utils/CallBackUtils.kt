/*
 * Converts a numeric result code into the single response sent to the host callback.
 */
package com.welsato.parent.module.bdp.service.hostmethod.utils

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import org.json.JSONObject

object CallBackUtils {

    fun sendCallBack(resCode: Int, callBack: BdpHostMethodCallback, resData: JSONObject? = null) {
        // For example, code 3 yields a failure whose data holds resCode 3, and resData is dropped;
        // only code 0 passes resData through.
        callBack.onResponse(if (resCode == 0) BdpHostMethodResult.Builder.createOk().responseData(resData).build() else
            BdpHostMethodResult.Builder.createFail("").appendResponseData("resCode", resCode).build())
    }
}
