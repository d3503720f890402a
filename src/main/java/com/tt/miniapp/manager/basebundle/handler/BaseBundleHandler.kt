package com.tt.miniapp.manager.basebundle.handler

import android.content.Context

/**
 * One step of a base-bundle update. A step takes the request and hands it to the step linked
 * after it (also when that step is linked later); execute runs the step's work on it.
 */
open class BaseBundleHandler {
    protected var context: Context? = null
    protected var request: RestartRequest? = null
    private var next: BaseBundleHandler? = null

    fun handle(context: Context, request: RestartRequest) {
        this.context = context
        this.request = request
        next?.handle(context, request)
    }

    fun setNext(next: BaseBundleHandler) {
        this.next = next
        val context = context ?: return
        next.handle(context, request ?: return)
    }

    open fun execute() {
    }
}
