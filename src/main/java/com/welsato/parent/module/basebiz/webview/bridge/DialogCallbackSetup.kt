/*
 * Wires handlers onto a DialogCallbacks object. invoke registers one handler for failure, one for
 * show and one for close, and each is built around this instance. The three fields are public, so
 * those handlers can read the bridge method, the report parameters and the show callback.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.module.praisedialog.api.callback.DialogCallbacks
import com.welsato.module.praisedialog.api.callback.onDialogClose
import com.welsato.module.praisedialog.api.callback.onDialogShow
import com.welsato.module.praisedialog.api.callback.onFailure
import org.json.JSONObject

class DialogCallbackSetup(
    val bridgeMethod: BridgeMethod2,
    val reportParams: JSONObject,
    val showCallback: (Any?) -> Unit
) : Function1<DialogCallbacks, Unit> {
    override fun invoke(dialogCallbacks: DialogCallbacks) {
        if (PatchProxy.proxy(arrayOf(dialogCallbacks), this, changeQuickRedirect, false, 12857).isSupported) {
            return
        }
        dialogCallbacks.onFailure(CancelCallbackInvoker(this))
        dialogCallbacks.onDialogShow(ConfirmCallbackInvoker(this))
        dialogCallbacks.onDialogClose(PraiseDialogCloseHandler(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
