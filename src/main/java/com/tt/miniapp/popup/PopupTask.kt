package com.tt.miniapp.popup

import java.util.concurrent.atomic.AtomicInteger

/**
 * A popup (a dialog, a guide) that waits in the popup service's queue. The queue shows its head:
 * the latest submitted task, so a newer popup covers the one showing and that one shows again when
 * the newer one goes.
 */
abstract class PopupTask(val taskId: Int) : Comparable<PopupTask> {
    private var submitTime = 0L
    private var hidden = false
    private var dismissListener: DismissListener? = null

    abstract fun show()

    abstract fun hide()

    abstract fun isShowing(): Boolean

    fun setSubmitTime(time: Long) {
        submitTime = time
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /** A task calls this when its popup goes, so that the queue shows the next one. */
    protected fun onDismiss() {
        dismissListener?.onDismiss(this)
    }

    override fun compareTo(other: PopupTask): Int =
        compareValues(other.submitTime, submitTime).takeIf { it != 0 } ?: compareValues(other.taskId, taskId)

    companion object {
        private val lastTaskId = AtomicInteger()

        @JvmStatic
        fun nextTaskId(): Int = lastTaskId.incrementAndGet()
    }
}

/** Told when a queued popup goes. */
interface DismissListener {
    fun onDismiss(task: PopupTask)
}
