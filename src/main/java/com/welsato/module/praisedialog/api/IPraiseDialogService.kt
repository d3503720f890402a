package com.welsato.module.praisedialog.api

import android.app.Application
import android.content.Context

import com.welsato.module.praisedialog.api.callback.DialogCallbacks

interface IPraiseDialogService {
    fun init(application: Application)
    /**
     * block is applied to a DialogCallbacks receiver to register handlers; null registers none.
     */
    fun tryShowDialog(context: Context, from: String?, block: (DialogCallbacks.() -> Unit)?)
    fun tryShowDialogForDebug(context: Context)
    fun showDialogDirectlyForDebug(context: Context)

    /** A photo search was shot (searchMode 0: a page, 1: one question). */
    fun onShootSearch(searchMode: Int)

    /** A photo search failed. */
    fun onShootSearchFailed()
}
