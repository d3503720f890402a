/*
 * Implements IPraiseDialogService with empty bodies. Every call, including tryShowDialog, returns
 * at once, shows no dialog and never runs the caller's callback block.
 */
package com.welsato.module.praisedialog.api

import android.app.Application
import android.content.Context

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.module.praisedialog.api.callback.DialogCallbacks

@ClaymoreNoop
class PraiseDialogNoop : IPraiseDialogService {
    override fun init(application:Application) {}
    override fun tryShowDialog(context: Context, from: String?, block: (DialogCallbacks.() -> Unit)?)  {}
    override fun tryShowDialogForDebug(context: Context) {}
    override fun showDialogDirectlyForDebug(context: Context) {}
    override fun onShootSearch(searchMode: Int) {}
    override fun onShootSearchFailed() {}
}
