package com.tt.miniapp.business.ui.compoment

import android.widget.EditText
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.component.InputComponentService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.InputNativeComponent
import com.tt.miniapp.component.nativeview.NativeComponentService

/**
 * The native inputs laid over the pages (NativeComponentService's InputNativeComponent): the
 * script sets an input's text and puts its cursor, on the main thread.
 */
class InputComponentServiceImpl(appContext: MiniAppContext) : InputComponentService(appContext) {

    override fun setInputValue(inputId: Int?, cursor: Int?, value: String?, callback: ResultCallback) {
        BdpPool.runOnMain {
            val component = inputId?.let { appContext.getService(NativeComponentService::class.java).getComponent(it) }
            val input = (component as? InputNativeComponent)?.view as? EditText
            if (input == null) {
                callback.onFailed(1, "input $inputId not found")
                return@runOnMain
            }
            input.setText(value ?: "")
            // A cursor out of the text, or none, goes to its end.
            val length = input.text.length
            input.setSelection(cursor?.takeIf { it in 0..length } ?: length)
            callback.onSucceed()
        }
    }
}
