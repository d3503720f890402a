/*
 * Keeps a single app-wide queue of alert requests and shows each one as a Dialog on a resumed
 * activity, normally one at a time per activity. Requests from show or enqueue go through
 * showAlert, which moves to the main thread and adds them to pendingAlert. When an activity of the
 * matching class is resumed and has no visible alert, checkPendingAlert picks one. buildWithShow
 * then builds the dialog, moves the request into the alerts map, and shows it at once or after a
 * delay. The dismiss listener calls onAlertVisibleChanged, which clears the tracking state and
 * pulls the next pending request. The lock counter holds back conditional requests while the queue
 * is locked.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.Window
import com.welsato.uikit.module.style.ViewStyle
import com.welsato.uikit.module.toast.HToast
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

object HAlert {
    /**
     * Holds at most one delayed show. It is set by buildWithShow and cleared on show, on dismiss,
     * or by removeDelayShowingAlert.
     */
    private var delayAlertRunnable: DelayAlertRunnable? = null
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Requests waiting for an activity of their class. Insertion order is kept here;
     * checkPendingAlert sorts only a filtered copy.
     */
    private val pendingAlert = mutableListOf<AlertRequest>()
    /**
     * Queue-built dialogs keyed by their request; dialogs from buildAlertNotInQueue never enter
     * it. find prunes entries whose dialog is no longer showing.
     */
    private val alerts = mutableMapOf<AlertRequest, Dialog>()
    /**
     * Nesting count from lock/unlock. While it is non-zero, ConditionalAlertRequest entries stay
     * pending, but plain requests can still show.
     */
    private val queueBlockCount = AtomicInteger(0)
    private var logDelegate: ((String, String) -> Unit)? = null
    private val alertBuilder = AlertBuilder()
    private var initCompleted = false

    /**
     * Points at a request whose dialog is built but waiting on a delayed show. While it is set,
     * find keeps its entry and every pending check is skipped.
     */
    private var alertRef: WeakReference<AlertRequest>? = null

    private val activityAware by lazy { AlertActivityAware(::onResumeActivityChanged) }

    /**
     * Set global style and behavior of alert view.
     */
    fun init(
        application: Application,
        block: ((AlertRequest) -> Unit)? = null,
        log: ((String, String) -> Unit)? = null
    ) {
        // The template is updated on every call, even after the first init.
        if (block != null) {
            AlertRequest.updateTemplate(block)
        }
        // Only the first call records the log delegate and attaches. If show or enqueue has
        // already set initCompleted, a later init only updates the template and the log delegate
        // stays unset.
        if (!initCompleted) {
            logDelegate = log
            activityAware.attachToApplication(application)
            initCompleted = true
        }
    }

    /**
     * Builds with inQueue false, so the queue never sees this dialog's show or dismiss. The caller
     * must show and track it.
     */
    fun buildAlertNotInQueue(activity: Activity, block: (AlertRequest) -> Unit): Dialog {
        val alert = AlertRequest(activity)
        block(alert)
        return buildAlert(activity, alert, false)
    }

    /**
     * Lock the alert queue,ignore pending alert.
     */
    fun lock(): Int {
        // Returns the new depth, so nested locks need the same number of unlock calls.
        return queueBlockCount.incrementAndGet()
    }

    /**
     * Unlock the alert queue,try to show next alert if exist.
     */
    fun unlock(hasAlertJustDismiss: Boolean = false): Int {
        // Extra unlocks push the counter below zero; it is reset to 0 so the next lock starts
        // counting from 1.
        val counter = queueBlockCount.decrementAndGet()
        if (counter <= 0) {
            if (counter < 0) {
                queueBlockCount.set(0)
            }
            if (pendingAlert.isNotEmpty()) {
                val previousResumeActivity = activityAware.topActivity
                val resumeActivity = activityAware.resumeActivity
                if (previousResumeActivity != null || resumeActivity != null) {
                    // Only pulls the next request when the resumed activity has no visible alert
                    // and no delayed show is waiting. hasAlertJustDismiss is passed through so
                    // that request may use its delayInQueue.
                    if (resumeActivity != null && !isShowing(resumeActivity) && alertRef?.get() == null) {
                        checkPendingAlert(resumeActivity, false, hasAlertJustDismiss)
                    }
                }
            }
        }
        return counter
    }

    /**
     * Show an alert on the given activity.
     * @param activity The target activity to show.
     * @param block Specify dialog configuration.
     */
    fun show(activity: Activity, block: (AlertRequest) -> Unit): AlertRequest {
        if (!initCompleted) {
            // Attaches lazily using the given activity's application when init was never called.
            activityAware.attachToApplication(activity.application, true)
            initCompleted = true
        }
        // A plain request carries its activity from creation and skips the class-only binding done
        // later in checkPendingAlert.
        return showAlert(AlertRequest(activity), block)
    }

    /**
     * Push alert request into pending alert queue.
     * Current implementation is FIFO, order by priority ASC.
     * The value of [AlertRequest.priority] was lower,more priority to show.
     * @param activityClz Activity class to show on.
     * @param block Specify dialog configuration.
     */
    fun enqueue(
        activityClz: Class<out Activity>,
        condition: (Activity, AlertRequest) -> Boolean,
        block: (AlertRequest) -> Unit
    ): AlertRequest {
        if (!initCompleted) {
            // When HToast has no application yet, the helper stays unattached, but the request is
            // still queued.
            val application = HToast.getApplication()
            if (null != application) {
                activityAware.attachToApplication(application, true)
                initCompleted = true
            }
        }
        // A conditional request names only a class. The condition gets its chance in
        // shouldShowAlert and the activity is bound once one is picked.
        return showAlert(ConditionalAlertRequest(activityClz, condition), block)
    }

    /**
     * See [HAlert.enqueue]
     */
    fun enqueue(activityClz: Class<out Activity>, block: (AlertRequest) -> Unit): AlertRequest {
        // The condition always passes, so only class, priority and the lock decide when it shows.
        return enqueue(activityClz, { _, _ -> true }, block)
    }

    fun find(alert: AlertRequest?): Dialog? {
        // With a null alert, returns the first showing dialog in map order, dropping non-showing
        // entries it passes. Entries after that first hit are not pruned. A delayed entry
        // (alertRef) is never dropped.
        if (alerts.isNotEmpty()) {
            val iterator = alerts.iterator()
            if (null == alert) {
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.value.isShowing) {
                        return entry.value
                    } else {
                        if (entry.key != alertRef?.get()) {
                            iterator.remove()
                            pf("find: remove for not showing,alert=${entry.key}")
                        }
                    }
                }
            } else {
                // A direct key hit is returned as is, even if that dialog is not showing; callers
                // check isShowing themselves.
                var dialog = alerts[alert]
                // Without a key hit, scans for a showing dialog whose request targets the same
                // activity, pruning stale entries on the way. This lets a fresh
                // AlertRequest(activity) find another request's dialog.
                if (null == dialog && alert.ifContextAlive() == true) {
                    val target = alert.activity!!
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (entry.key.activity == target && entry.value.isShowing) {
                            dialog = entry.value
                            break
                        } else if (!entry.value.isShowing) {
                            if (entry.key != alertRef?.get()) {
                                pf("find: remove for not showing,alert=${entry.key}")
                                iterator.remove()
                            }
                        }
                    }
                }
                return dialog
            }
        }
        return null
    }

    fun isShowing(activity: Activity? = null): Boolean {
        val dialog = if (null == activity) {
            find(null)
        } else {
            // Wraps the activity in a throwaway request so find falls through to its per-activity
            // scan.
            find(AlertRequest(activity))
        }
        return dialog?.isShowing == true
    }

    fun dismiss(activity: Activity? = null) {
        dismissInternal(if (null == activity) null else AlertRequest(activity))
    }

    /**
     * @param alert When null, the first showing alert is dismissed.
     */
    internal fun dismissInternal(alert: AlertRequest?) {
        val dialog = find(alert)
        val isShowing = dialog?.isShowing == true
        // When nothing is showing for this activity, its plain pending requests are discarded.
        // Conditional ones stay queued.
        if (dialog == null) {
            val activity = alert?.activity
            if (null != activity) {
                pendingAlert.removeAll {
                    it.activity == activity && it !is ConditionalAlertRequest
                }
            }
        }
        // Dismisses only a showing dialog whose activity is unknown, or neither finishing nor
        // destroyed.
        val doPendingDismiss = if (isShowing) {
            val dialogContext = dialog?.context ?: return
            val dialogActivity = ViewStyle.findActivity(dialogContext)
            dialogActivity == null || !dialogActivity.isFinishing && !dialogActivity.isDestroyed
        } else {
            false
        }
        if (doPendingDismiss) {
            dialog!!.dismiss()
        } else {
            if (alert != null) {
                // Otherwise cancels any delayed show tied to the same activity.
                removeDelayShowingAlert(alert)
            }
        }
    }

    internal fun removeDelayShowingAlert(alert: AlertRequest) {
        // Matches by activity, not by request, so any delayed alert for that activity is
        // cancelled. Both the weak reference and the posted runnable are cleared, and their map
        // entries removed.
        val activity = alert.activity ?: return
        if (activity == alertRef?.get()?.activity) {
            alertRef?.get()?.let { alerts.remove(it) }
            alertRef?.clear()
            alertRef = null
        }
        if (activity == delayAlertRunnable?.alert?.activity) {
            val runnable = delayAlertRunnable!!
            uiHandler.removeCallbacks(runnable)
            alerts.remove(runnable.alert)
            delayAlertRunnable = null
        }
    }

    fun hasPendingAlert(priority: Int = -1, clazz: Class<out Activity>? = null): Boolean {
        for (alert in pendingAlert) {
            // Counts only ConditionalAlertRequest entries. A priority of -1 or a null class acts
            // as a wildcard; for example, hasPendingAlert(2) is true only if a conditional request
            // with priority 2 is pending.
            if (filterRequest(alert, true, priority, clazz)) return true
        }
        return false
    }

    fun removePendingAlert(priority: Int = -1, clazz: Class<out Activity>? = null): Boolean {
        // Uses the same filter as hasPendingAlert, so plain pending requests are never removed
        // here.
        return pendingAlert.removeAll { request ->
            filterRequest(request, true, priority, clazz)
        }
    }

    fun findAlertRequest(
        priority: Int = -1,
        clazz: Class<out Activity>? = null
    ): List<AlertRequest> {
        val retList = mutableListOf<AlertRequest>()
        // Covers requests of any type, both with built dialogs and still pending, in that order.
        alerts.keys.filterTo(retList) { request ->
            filterRequest(request, false, priority, clazz)
        }
        for (request in pendingAlert) {
            if (filterRequest(request, false, priority, clazz)) {
                retList.add(request)
            }
        }
        return retList
    }

    private fun filterRequest(
        request: AlertRequest, onlyPendingRequest: Boolean,
        priority: Int = -1, clazz: Class<out Activity>? = null
    ): Boolean {
        if (onlyPendingRequest && request !is ConditionalAlertRequest) return false
        if (-1 != priority && priority != request.priority) return false
        if (clazz != null && clazz != request.activityClz) return false
        return true
    }

    private fun showAlert(alert: AlertRequest, block: (AlertRequest) -> Unit): AlertRequest {
        // The block runs on the caller's thread. The posted re-entry passes an empty block, so
        // configuration is not applied twice.
        block(alert)
        if (Looper.getMainLooper().thread !== Thread.currentThread()) {
            uiHandler.post { showAlert(alert) { } }
            return alert
        }
        activityAware.application?.let {
            alert.exactResource(it)
        }
        if (interceptAlert(alert)) {
            return alert
        }

        // Added before the check so checkPendingAlert can pick it. If the app is in the
        // background, it waits for onResumeActivityChanged.
        pendingAlert.add(alert)
        val previousResumeActivity = activityAware.topActivity
        val resumeActivity = activityAware.resumeActivity
        if (previousResumeActivity == null && resumeActivity == null) {
            pf("showAlert: enqueue for app is now background,alert=$alert")
        } else {
            // Only an exact class match with the resumed activity triggers an immediate check.
            // Other requests wait until their class is resumed.
            val resumedClass = alert.activityClz == resumeActivity?.javaClass
            if (resumedClass && !isShowing(resumeActivity) && alertRef?.get() == null) {
                checkPendingAlert(resumeActivity!!, resumeChanged = false)
            } else if (resumedClass) {
                pf("showAlert: enqueue for has dialog is showing,alert=$alert")
            } else {
                pf(
                    "showAlert: enqueue require ${alert.activityClz} but ${resumeActivity?.javaClass},alert=$alert"
                )
            }
        }
        return alert
    }

    private fun onResumeActivityChanged(
        resumeActivity: Activity?,
        previousResumeActivity: Activity?
    ) {
        // Runs on each resume change. It skips the check when the new activity already shows an
        // alert or a delayed show is pending.
        if (resumeActivity != null && pendingAlert.isNotEmpty() && !isShowing(resumeActivity)) {
            if (alertRef?.get() == null) {
                checkPendingAlert(resumeActivity, true)
            }
        }
    }

    private fun checkPendingAlert(
        activity: Activity,
        resumeChanged: Boolean,
        alertJustDismiss: Boolean = false
    ) {
        val clz: Class<*> = activity.javaClass
        var targetAlert: AlertRequest? = null
        // Only requests for the exact class of this activity are considered.
        val alerts = pendingAlert.filterTo(mutableListOf()) { it.activityClz == clz }
        //高优先级的应该排最前面
        if (alerts.size > 1) {
            // sortBy is stable and ascending. For example, with pending priorities 3, 1, 1, the
            // earlier-added priority-1 request is tried first, and the first one whose
            // shouldShowAlert passes wins.
            alerts.sortBy { it.priority }
        }
        for (alert in alerts) {
            if (alert.shouldShowAlert(activity, false)) {
                targetAlert = alert
                break
            }
        }
        // While locked, a plain request behind a conditional one may still show.
        if (targetAlert is ConditionalAlertRequest && queueBlockCount.get() != 0) {
            // If no plain request passes, the conditional one is kept and then held back by the
            // lock check further down.
            targetAlert = alerts.firstOrNull {
                it !is ConditionalAlertRequest && it.shouldShowAlert(activity, false)
            } ?: targetAlert
        }
        if (null == targetAlert) {
            if (pendingAlert.isNotEmpty()) {
                pf("checkPendingAlert: no conditional alert found , pending size=${pendingAlert.size}")
            }
            return
        }
        //检查是否需要处理
        if (activity.isFinishing || activity.isDestroyed) {
            // Discards every pending request whose shouldShowAlert passes for this activity with
            // default arguments, not just the class-filtered list.
            val list = pendingAlert.filterTo(mutableListOf()) {
                it.shouldShowAlert(activity)
            }
            pendingAlert.removeAll { it.shouldShowAlert(activity) }
            pf("checkPendingAlert: activity is finishing,discard $list}")
            return
        }
        if (targetAlert is ConditionalAlertRequest && queueBlockCount.get() != 0) {
            //The queue is locked, leave the alert pending.
            pf("checkPendingAlert: pending queue is locked,waiting counter=${queueBlockCount.get()},pending size=${pendingAlert.size}")
            return
        }
        //添加弹窗属于的Activity
        if (null == targetAlert.activity) {
            // Plain requests already carry their activity; conditional ones are bound here to the
            // activity that will host them.
            targetAlert.activity = activity
        }
        //开始构建弹窗
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            buildWithShow(activity, targetAlert, alertJustDismiss)
        } else {
            uiHandler.post {
                buildWithShow(activity, targetAlert!!, alertJustDismiss)
            }
        }
    }

    private fun buildWithShow(
        activity: Activity,
        targetAlert: AlertRequest,
        alertJustDismiss: Boolean
    ) {
        val dialog = buildAlert(activity, targetAlert)
        // The request moves from pending to alerts before showing, so the show listener and find
        // both see it.
        pendingAlert.remove(targetAlert)
        alerts[targetAlert] = dialog
        // A delay applies only right after a dismissal and only when delayInQueue is positive.
        // Until the runnable runs or is removed, alertRef blocks other pending checks.
        if (alertJustDismiss && targetAlert.delayInQueue > 0) {
            // 加延迟显示的代码
            alertRef = WeakReference(targetAlert)
            delayAlertRunnable = DelayAlertRunnable(targetAlert, dialog)
            uiHandler.postDelayed(
                delayAlertRunnable!!,
                targetAlert.delayInQueue
            )
        } else {
            dialog.show()
        }
    }

    private fun onAlertVisibleChanged(alert: AlertRequest, dlg: Dialog?) {
        // 不管什么状态，都清除alertRunnable在队列当中的信息
        if (delayAlertRunnable?.alert == alert) {
            delayAlertRunnable = null
        }
        val logBuilder = StringBuilder(32)
        if (null == dlg) {
            // A null dialog means dismissed. The tracking state is cleared before the next check
            // so isShowing and alertRef do not block the next request.
            alerts.remove(alert)
            if (alertRef?.get() == alert) {
                alertRef?.clear()
                alertRef = null
            }
            if (delayAlertRunnable?.alert == alert) {
                delayAlertRunnable = null
            }
            logBuilder.append("dismiss by ")
                .append(alert.dismissBy())
                .append(',')
                .append(alert)
            pf(logBuilder)
            val previousResumeActivity = activityAware.topActivity
            val resumeActivity = activityAware.resumeActivity
            if ((previousResumeActivity != null || resumeActivity != null) &&
                resumeActivity != null && !isShowing(resumeActivity)
            ) {
                if (alertRef?.get() == null) {
                    // Passes alertJustDismiss true so the next request can honour its
                    // delayInQueue. The dismissed request is destroyed only after this check.
                    checkPendingAlert(resumeActivity, false, true)
                }
            }
            alert.destroy()
        } else {
            logBuilder.append("show from ").append(alert)
            pf(logBuilder)
        }
    }

    private fun buildAlert(
        activity: Activity,
        alert: AlertRequest,
        inQueue: Boolean = true
    ): Dialog {
        // A zero customLayoutId selects the built-in path. It tries the request's own builder,
        // then alertBuilder, then a plain Dialog with layoutId. A non-zero customLayoutId always
        // gives a plain Dialog with that layout.
        val builtInAlert = alert.customLayoutId == 0
        val dialog: Dialog = if (builtInAlert) {
            //使用内置的Alert样式
            var dlg = alert.dialogBuilder_?.invoke(activity, alert)
            if (null == dlg) {
                dlg = alertBuilder.build(activity, alert)
            }
            if (null == dlg) {
                Dialog(activity, alert.theme).apply {
                    this.setContentView(alert.layoutId)
                }
            } else {
                dlg
            }
        } else {
            Dialog(activity, alert.theme).apply {
                this.setContentView(alert.customLayoutId)
            }
        }
        // The view callback gets the decor view before window styling and listeners are applied.
        alert.alertViewCallback_?.invoke(alert, dialog.window.decorView)
        decorateDialog(
            dialog.window,
            alert.style?.window ?: Style.defaultWindowStyle,
            builtInAlert
        )
        dialog.setCancelable(alert.dismissBackPress)
        dialog.setCanceledOnTouchOutside(alert.dismissTouchOutside)
        // Cancel, show and dismiss each report a fixed code through alert.callback. Only queued
        // dialogs also update queue state.
        dialog.setOnCancelListener {
            alert.callback(32)
        }
        dialog.setOnShowListener {
            if (inQueue) {
                onAlertVisibleChanged(alert, dialog)
            }
            alert.callback(16)
        }
        dialog.setOnDismissListener {
            // Listeners and messages are cleared before the queue update so the dismissed dialog
            // cannot fire show again.
            dialog.setCancelMessage(null)
            dialog.setDismissMessage(null)
            dialog.setOnShowListener(null)
            alert.callback(64)
            if (inQueue) {
                onAlertVisibleChanged(alert, null)
            }
        }
        return dialog
    }

    private fun decorateDialog(
        window: Window,
        style: AlertStyle,
        supportAlertView: Boolean
    ) {
        val context = window.context
        val resources = context.resources
        val screenWith = resources.displayMetrics.widthPixels
        // A width between 0 and 1 is a fraction of the screen, and anything else is taken as
        // pixels. For example, 0.8 on a 1080-pixel screen gives 864, while 320 gives 320.
        val width: Float = if (style.width in 0f..1f) {
            screenWith * style.width
        } else {
            style.width.toFloat()
        }

        // Masks the vertical bits, so BOTTOM combined with a horizontal gravity still counts as
        // bottom.
        val bottom = Gravity.BOTTOM == (style.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        window.setBackgroundDrawable(
            if (supportAlertView) ColorDrawable(Color.TRANSPARENT) else style.background
        )
        window.setGravity(style.gravity)
        if (width > 0 || bottom) {
            val layout = window.attributes
            // With no positive width, a bottom alert spans the full screen width.
            layout.width = if (width > 0) width.toInt() else screenWith
            window.attributes = layout
        }
        if (Gravity.CENTER == style.gravity && style.animateStyleCenter != 0) {
            window.setWindowAnimations(style.animateStyleCenter)
        }
        // The animation checks compare the whole gravity value. A combined gravity such as BOTTOM
        // plus a horizontal flag sets neither animation.
        if (Gravity.BOTTOM == style.gravity && style.animateStyleBottom != 0) {
            window.setWindowAnimations(style.animateStyleBottom)
        }
    }

    private fun interceptAlert(alert: AlertRequest): Boolean {
        return false
    }

    internal fun pf(msg: CharSequence) {
        // Sends messages to the delegate from init when one was given, otherwise to Logcat with
        // the same tag.
        logDelegate?.invoke("HAlert", msg.toString()) ?: Log.d("HAlert", msg.toString())
    }

    fun isPendingAlertEmpty(): Boolean {
        return pendingAlert.isEmpty()
    }


    /**
     * 需要延时显示的弹窗的Runnable
     */
    private class DelayAlertRunnable(val alert: AlertRequest, val dialog: Dialog) : Runnable {

        override fun run() {
            // Shows only if the context is still alive, otherwise clears the delayed state. After
            // showing, alertRef stays set until the dialog is dismissed.
            if (alert.ifContextAlive() == true) {
                dialog.show()
            } else {
                HAlert.pf("checkPendingAlert: activity is finishing ,discard $alert")
                HAlert.removeDelayShowingAlert(alert)
            }
        }
    }
}
