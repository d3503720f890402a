package com.bytedance.bdp.appbase.service.protocol.ime

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The soft keyboard that a mini-game opens for its own text input. */
abstract class ImeService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun showIme(confirmHold: Boolean?, confirmType: String?, defaultValue: String?, maxLength: Int?,
                         multiple: Boolean?, callback: ResultCallback)

    abstract fun updateKeyboardValue(value: String?, callback: ResultCallback)

    abstract fun hideIme(callback: ResultCallback)
}
