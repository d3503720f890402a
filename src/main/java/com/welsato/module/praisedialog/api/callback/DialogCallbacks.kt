/*
 * Holds optional handlers for dialog events. A caller's block fills them through the setters, and
 * the dialog side later fires them through the invoke methods. Each slot keeps only the last block
 * set.
 */
package com.welsato.module.praisedialog.api.callback

class DialogCallbacks {
    private var onRetry: (() -> Unit)? = null
    private var onSkip: (() -> Unit)? = null
    private var onSubmit: (() -> Unit)? = null
    private var onDialogShow: (() -> Unit)? = null
    private var onFailure: (() -> Unit)? = null
    private var onDialogClose: (() -> Unit)? = null

    fun setOnFailure(block: (() -> Unit)?) {
        onFailure = block
    }

    fun setOnDialogShow(block: (() -> Unit)?) {
        onDialogShow = block
    }

    fun setOnDialogClose(block: (() -> Unit)?){
        onDialogClose = block
    }

    /**
     * Each invoke runs the stored handler if one is set; otherwise it does nothing and returns
     * null.
     */
    fun invokeOnRetry() = onRetry?.invoke()
    fun invokeOnSkip() = onSkip?.invoke()
    fun invokeOnSubmit() = onSubmit?.invoke()
    fun invokeOnDialogShow() = onDialogShow?.invoke()
    fun invokeOnFailure() = onFailure?.invoke()
    fun invokeOnDialogClose() = onDialogClose?.invoke()
}
