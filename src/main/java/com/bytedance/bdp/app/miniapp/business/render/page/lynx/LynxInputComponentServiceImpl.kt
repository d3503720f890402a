/*
 * Forwards input-component calls to the app context's HybridComponentService, looking it up again
 * on every call. Callbacks pass through unchanged, so results come from that service.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.ui.LynxInputComponentService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.tt.miniapp.component.hybridview.HybridComponentService

open class LynxInputComponentServiceImpl(context: BdpAppContext): LynxInputComponentService(context) {
    override fun setInputValue(inputId: Int, cursor: Int, value: String?, callback: ResultCallback) {
        // A null value is sent on as an empty string.
        appContext.getService(HybridComponentService::class.java).setInputValue(inputId, cursor, value.orEmpty(), callback)
    }

    override fun hideKeyValue(callback: ResultCallback) {
        appContext.getService(HybridComponentService::class.java).hideKeyboard(callback)
    }

}
