/*
 * Declares operations on an input component: setting the value and cursor of the input identified
 * by inputId, and hideKeyValue. Each reports its outcome through a ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

abstract class LynxInputComponentService(context: BdpAppContext): ContextService<BdpAppContext>(context) {

    abstract fun setInputValue(
            inputId: Int,
            cursor: Int,
            value: String?,
            callback: ResultCallback
    )

    abstract fun hideKeyValue(callback: ResultCallback)
}
