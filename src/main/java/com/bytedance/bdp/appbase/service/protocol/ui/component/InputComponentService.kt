package com.bytedance.bdp.appbase.service.protocol.ui.component

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback

/** The input components on the mini-app's pages. */
abstract class InputComponentService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** Sets the text of input inputId and puts its cursor at cursor. */
    abstract fun setInputValue(inputId: Int?, cursor: Int?, value: String?, callback: ResultCallback)
}
