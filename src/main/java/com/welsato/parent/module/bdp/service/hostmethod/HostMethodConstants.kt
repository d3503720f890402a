/*
 * Holds the JSON keys and numeric result codes shared by the host methods in this package.
 */
package com.welsato.parent.module.bdp.service.hostmethod

object HostMethodConstants{
    //请求相关参数
    object Params{
        const val METHOD = "method"
        const val EXTRA = "extra"
        const val RESCODE = "resCode"
        /**
         * Key for the JSON array of phone numbers read by CheckContactsContainMethod.
         */
        const val CONTRACT="contact"
    }

    //各API返回码  通用
    object ResCode{
        const val NO_ARGUMENT = 1

        const val SUCCESS = 0
        const val NO_PERMISSION = 101
        const val NO_SYSTEM = 110
        const val NO_CONTRACT=110
        const val FAIL=1
    }

    //API
    object MethodRoute

}
