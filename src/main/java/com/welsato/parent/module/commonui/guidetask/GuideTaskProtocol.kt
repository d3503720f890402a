/*
 * Holds one guide task: its type, whether it is showing, a suspend check that decides whether to
 * show it, and show and dismiss callbacks. notifyDismiss passes this task to
 * HGuideTaskManager.dismiss.
 */
package com.welsato.parent.module.commonui.guidetask

/**
 * 引导任务协议类
 */
class GuideTaskProtocol(
    var type: Int = 1,
    var isShowing: Boolean = false,
    checkShow: suspend () -> Boolean = { true },
    internal var showBlock: (() -> Unit)? = null,
    internal var dismissBlock: (() -> Unit)? = null,
) {

    internal var checkShow: suspend () -> Boolean = checkShow
        set(value) {
            field = value
        }

    fun notifyDismiss(pauseShow: Boolean = false) {
        HGuideTaskManager.dismiss(this, pauseShow)
    }
}
