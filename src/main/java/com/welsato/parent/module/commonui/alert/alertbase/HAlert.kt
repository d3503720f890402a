/*
 * Queues dialog requests per activity class and shows at most one queued dialog on the resumed
 * activity at a time. show and enqueue configure a request, add it to pendingAlert and show it at
 * once only when the resumed activity's class matches and nothing is showing or waiting there.
 * Otherwise it waits until onResumeActivityChanged, unlock or a dismissal calls checkPendingAlert
 * again. checkPendingAlert picks a request, and buildWithShow moves it from pendingAlert into
 * alerts. Dialog listeners set in buildAlert report show and dismiss back through
 * onAlertVisibleChanged, which frees the slot and pulls the next request. The shared list, map and
 * references are plain fields; only the lock counter is atomic.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import com.welsato.parent.module.commonui.uibase.style.ViewStyle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

object HAlert {
    /**
     * Requests not yet built; a request leaves only through buildWithShow or the remove and
     * discard paths.
     */
    private val pendingAlert = mutableListOf<AlertRequest>()
    /**
     * Built dialogs keyed by request; find prunes entries whose dialog is not showing, except the
     * one held by alertRef.
     */
    private val alerts = mutableMapOf<AlertRequest, Dialog>()
    /**
     * Nesting count of lock calls; while it is nonzero, checkPendingAlert holds back conditional
     * requests.
     */
    private val queueBlockCount = AtomicInteger(0)
    private val alertBuilder = AlertBuilder()

    /**
     * Request whose dialog is built but waits for a delayed show; while it is set, no further
     * pending request is pulled. Weak, so it does not keep the request alive.
     */
    private var alertRef: WeakReference<AlertRequest>? = null
    /**
     * Kept so removeDelayShowingAlert can cancel the scheduled show.
     */
    private var delayAlertRunnable: DelayAlertRunnable? = null

    private val uiHandlerDelegate = lazy {
        Handler(Looper.getMainLooper())
    }
    private val activityAwareDelegate = lazy {
        // Activity tracking reports resume changes through onResumeActivityChanged.
        AlertActivityAware(::onResumeActivityChanged)
    }
    /**
     * Set by init, show or enqueue so that attaching to the application happens once.
     */
    private var initCompleted = false
    private var logDelegate: ((String, String) -> Unit)? = null

    /**
     * 初始化弹框
     * @param application
     * @param block 弹框样式模板
     */
    fun init(application: Application, block: ((AlertRequest) -> Unit)? = null, log: ((String, String) -> Unit)? = null) {
        // The template is replaced on every call, but the log delegate and the application attach
        // are taken only on the first.
        block?.let { AlertRequest.updateTemplate(it) }
        if (!initCompleted) {
            logDelegate = log
            getActivityAware().attachToApplication(application)
            initCompleted = true
        }
    }

    /**
     * 锁住弹窗队列。用户必须成对使用[lock]，[unlock],不支持跨Activity使用。
     * 使用该方法后，过滤所有的条件弹窗中过的条件弹窗[ConditionalAlertRequest] 不会显示.
     * @return 当前队列阻断个数
     */
    fun lock() = queueBlockCount.incrementAndGet()

    /**
     * 解锁
     * @return 返回当前队列的阻断个数
     */
    fun unlock(@MainThread hasAlertJustDismiss: Boolean = false): Int {
        // Each unlock decrements first; extra unlocks go negative and are clamped to 0, so lock
        // once and unlock twice returns -1 and leaves the counter at 0.
        val lockedCount = queueBlockCount.decrementAndGet()
        if (lockedCount <= 0) {
            if (lockedCount < 0) {
                queueBlockCount.set(0)
            }
            if (pendingAlert.isNotEmpty()) {
                val lastValidActivity = getActivityAware().topActivity
                val current = getActivityAware().resumeActivity
                if (lastValidActivity != null || current != null) {
                    // Only the resumed activity can receive a dialog; the top activity only
                    // decides whether the app counts as foreground.
                    val targetActivity = current
                    if (targetActivity != null && !isShowing(targetActivity) && alertRef?.get() == null) {
                        checkPendingAlert(targetActivity, false, hasAlertJustDismiss)
                    }
                }
            }
        }
        return lockedCount
    }

    /**
     * [View]如果要使用Toolsbar，分享等等非独立的Activity的Window，可以使用该显示弹窗
     * @param activity 基于的Activity
     * @param block 弹窗模板
     */
    @MainThread
    fun show(activity: Activity, block: AlertRequest.() -> Unit): AlertRequest? {
        // Without init, the activity's application is attached on first use with the extra true
        // flag, and no log delegate is set.
        if (!initCompleted) {
            activity.application.let {
                getActivityAware().attachToApplication(it, true)
            }
            initCompleted = true
        }
        return showAlert(AlertRequest(activity), block)
    }

    /**
     * 将指定的弹窗放入队列。当指定的Activity 显示的时候会优先弹出队列里指定的弹窗。
     * @param activityClz 队列弹窗监听的活动
     * @param condition 弹窗显示条件，当此时显示的Activity类型匹配 activityClz 情况下回调condition，返回ture显示弹窗
     * @param block 弹窗的模板
     */
    @MainThread
    fun enqueue(activityClz: Class<out Activity>, condition: (Activity, AlertRequest) -> Boolean,
                block: AlertRequest.() -> Unit): AlertRequest? {
        if (!initCompleted) {
            // No activity is at hand here, so the application comes from reflection; if that
            // yields null, init stays incomplete.
            getApplication()?.let {
                getActivityAware().attachToApplication(it, true)
                initCompleted = true
            }
        }
        return showAlert(ConditionalAlertRequest(activityClz, condition), block)
    }

    /**
     * 将指定的弹框放入队列。当指定的Activity 显示的时候会优先弹出队列里指定的弹窗。
     * @param activityClz 队列匹配的ACTIVITY 弹窗进入队列的条件为  当前的Activity的类型 == 指定的 activityClz
     * @param block 弹框的模板
     */
    fun enqueue(activityClz: Class<out Activity>, block: AlertRequest.() -> Unit) = enqueue(activityClz, { _, _ -> true }, block)

    /**
     * 寻找弹窗
     * @param alert：查找该弹窗 如果alert是空，则或继续返回正在现实的，并且在现实窗口队列里的弹窗
     */
    fun find(alert: AlertRequest?): Dialog? {
        // With a null request, it returns the first showing dialog in any activity. With a
        // request, it tries an exact key lookup and, on a miss, scans for a showing dialog of that
        // request's activity.
        if (alerts.isEmpty()) {
            return null
        }
        val iterator = alerts.iterator()
        if (alert == null) {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.isShowing) {
                    return entry.value
                } else {
                    // The delayed request in alertRef is kept even though its dialog is not
                    // showing yet.
                    if (entry.key != alertRef?.get()) {
                        iterator.remove()
                        pf("find: remove for not showing,alert=${entry.key}")
                    }
                }
            }
        } else {
            val findAlert = alerts[alert]
            // This scan lets a fresh AlertRequest(activity), as built by isShowing and dismiss,
            // find a dialog of the same activity when the map has no entry for that key.
            if (null == findAlert && alert.ifContextAlive() == true) {
                val activity = alert.activity ?: throw NullPointerException()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.key.activity == activity && entry.value.isShowing) {
                        return entry.value
                    }
                    if (!entry.value.isShowing && entry.key != alertRef?.get()) {
                        pf("find: remove for not showing,alert=${entry.key}")
                        iterator.remove()
                    }
                }
            }
            return findAlert
        }
        return null
    }

    /**
     * activity 是否显示弹窗
     * @param activity 指定的Activity 如果是空默认是空Activity
     */
    fun isShowing(activity: Activity? = null): Boolean {
        // A null activity asks whether any tracked dialog is showing anywhere.
        return (if (activity == null) find(null) else find(AlertRequest(activity))).let { it != null && it.isShowing }
    }


    /**
     * 取消弹窗
     * @param activity 取消弹框的Activity
     */
    @MainThread
    fun dismiss(activity: Activity? = null) {
        dismissInternal(activity?.let { AlertRequest(it) })
    }

    internal fun dismissInternal(alert: AlertRequest?) {
        val dlg = find(alert)
        var canDismiss = dlg != null && dlg.isShowing
        val alertActivity = alert?.activity
        // When no dialog is found, the activity's plain pending requests are dropped, but
        // conditional ones stay queued.
        if (dlg == null && alertActivity != null) {
            pendingAlert.removeAll {
                it.activity == alertActivity && it !is ConditionalAlertRequest
            }
        }
        // The && short-circuits, so dlg!! is reached only when dlg is non-null. A finishing or
        // destroyed host activity blocks the dismiss, and a context that resolves to no activity
        // allows it.
        canDismiss = canDismiss && (ViewStyle.findActivity(dlg!!.context)?.let { activity ->
            (!activity.isFinishing && !activity.isDestroyed)
        } ?: true)
        if (canDismiss) {
            dlg!!.dismiss()
        } else if (alert != null) {
            // Without a dismissible dialog, a built-but-delayed dialog for the same activity is
            // cancelled instead.
            removeDelayShowingAlert(alert)
        }
    }

    internal fun removeDelayShowingAlert(alert: AlertRequest) {
        val alertActivity = alert.activity
        if (alertActivity != null) {
            // Matching is by activity, not by request, so any delayed dialog of that activity is
            // cleared.
            if (alertRef?.get()?.activity == alertActivity) {
                alertRef?.get()?.let { alerts.remove(it) }
                alertRef?.clear()
                alertRef = null
            }
            if (alertActivity == delayAlertRunnable?.alert?.activity) {
                getUiHandler().removeCallbacks(delayAlertRunnable!!)
                alerts.remove(delayAlertRunnable!!.alert)
                delayAlertRunnable = null
            }
        }
    }

    /**
     * 判断是否有等待显示的弹窗
     * @param priority 弹窗的优先级，使用[AlertRequest.priority]，如果要匹配该优先级的弹窗，传进弹窗的[AlertRequest.priority]
     * @param clazz 指定的Activity
     */
    fun hasPendingAlert(priority: Int = -1, clazz: Class<out Activity>? = null): Boolean {
        // priority -1 and a null clazz are wildcards, and only conditional requests count here.
        return pendingAlert.firstOrNull {
            filterRequest(it, true, priority, clazz)
        } != null
    }

    /**
     * 移除指定的等待条件
     * @param priority 弹窗的优先级，使用[AlertRequest.priority]，如果要匹配该优先级的弹窗，传进弹窗的[AlertRequest.priority]
     * @param clazz 指定的Activity
     * @return true 皆为移除了符合条件了的弹窗
     */
    fun removePendingAlert(priority: Int = -1, clazz: Class<out Activity>? = null): Boolean {
        return pendingAlert.removeAll {
            filterRequest(it, true, priority, clazz)
        }
    }

    /**
     * 查询指定条件的所有弹窗
     * @param priority 弹窗的优先级，使用[AlertRequest.priority]，如果要匹配该优先级的弹窗，传进弹窗的[AlertRequest.priority]
     * @param clazz 指定的Activity
     */
    fun findAlertRequest(priority: Int = -1, clazz: Class<out Activity>? = null): List<AlertRequest> {
        // Includes requests of every kind: built ones first, then pending ones in queue order.
        val validPendingAlert = alerts.keys.filter {
            filterRequest(it, false, priority, clazz)
        }.toMutableList()

        pendingAlert.forEach {
            if (filterRequest(it, false, priority, clazz)) {
                validPendingAlert.add(it)
            }
        }
        return validPendingAlert
    }


    /**
     * 创建一个不在弹框队列管理的独立弹框
     * @param activity 指定的Activity
     * @param canDismissItself 管理这个弹框的消失
     * @param block 弹框模板
     */
    fun buildAlertNotInQueue(activity: Activity, canDismissItself: Boolean = false, block: AlertRequest.() -> Unit): Dialog {
        val alertRequest = AlertRequest(activity)
        block(alertRequest)
        // inQueue is false, so showing or dismissing this dialog never touches the queue.
        // Registering it in alerts only lets find and dismiss reach it.
        val dialog = buildAlert(activity, alertRequest, false)
        if (canDismissItself) {
            alerts[alertRequest] = dialog
        }
        return dialog
    }

    private fun filterRequest(request: AlertRequest, onlyPendingRequest: Boolean, priority: Int = -1,
                              clazz: Class<out Activity>? = null): Boolean {
        // Example: priority 2 with a null clazz matches every request whose priority is 2, in any
        // activity.
        return (!onlyPendingRequest || request is ConditionalAlertRequest) && (priority == -1 || priority == request.priority)
            && (clazz == null || clazz == request.activityClz)
    }

    @CheckResult
    private fun showAlert(alert: AlertRequest, block: AlertRequest.() -> Unit): AlertRequest? {
        //TODO 条件弹窗可以做拦截器
        block(alert)
        getActivityAware().application?.let {
            alert.exactResource(it)
        }
        // interceptAlert returns false, so every request reaches pendingAlert.
        if (interceptAlert(alert)) return alert
        pendingAlert.add(alert)
        val lastValidActivity = getActivityAware().topActivity
        val current = getActivityAware().resumeActivity
        // With no resumed or top activity, the request waits for a later resume to trigger
        // checkPendingAlert.
        if (current == null && lastValidActivity == null) {
            pf("showAlert: enqueue for app is now background,alert=$alert")
            return alert
        }

        val targetActivity = current
        // Class equality is exact, so a subclass of activityClz does not match and the request
        // waits.
        val isMatchClz = (alert.activityClz == targetActivity?.javaClass)
        if (isMatchClz && !isShowing(targetActivity) && alertRef?.get() == null) {
            checkPendingAlert(targetActivity ?: throw NullPointerException(), false)
        } else {
            if (isMatchClz) {
                pf("showAlert: enqueue for has dialog is showing,alert=$alert")
            } else {
                pf("showAlert: enqueue require ${alert.activityClz} but ${targetActivity?.javaClass},alert=$alert")
            }
        }
        return alert
    }

    @Suppress("SuspiciousEqualsCombination")
    @CheckResult
    private fun interceptAlert(alert: AlertRequest): Boolean {
        return false
    }

    private fun onResumeActivityChanged(resumeActivity: Activity?, previousResumeActivity: Activity?) {
        resumeActivity?.let { activity ->
            if (pendingAlert.isNotEmpty() && !isShowing(activity) && alertRef?.get() == null) {
                checkPendingAlert(activity, true)
            }
        }

    }

    private fun checkPendingAlert(activity: Activity, resumeChanged: Boolean, alertJustDismiss: Boolean = false) {
        val activityClz = activity.javaClass
        var sortedFilterSource = pendingAlert.filter {
            it.activityClz == activityClz
        }
        if (sortedFilterSource.size > 1) {
            // sortedBy is stable and ascending, so the lowest priority value wins and ties keep
            // queue order. Priorities 5, 1, 1 pick the first-enqueued 1.
            sortedFilterSource = sortedFilterSource.sortedBy { it.priority }
        }
        // The candidate is the first sorted request whose shouldShowAlert(activity, false) is
        // true.
        val targetAlert = sortedFilterSource.firstOrNull { it.shouldShowAlert(activity, false) }.let { first ->
            // While locked, a plain request behind a conditional one may still show.
            if (first is ConditionalAlertRequest && queueBlockCount.get() != 0) {
                // If no plain request qualifies, the conditional one is kept and the locked branch
                // below holds it back.
                sortedFilterSource.firstOrNull { it !is ConditionalAlertRequest && it.shouldShowAlert(activity, false) } ?: first
            } else {
                first
            }
        }

        if (targetAlert == null) {
            if (pendingAlert.isNotEmpty()) {
                pf("checkPendingAlert: no conditional alert found , pending size=${pendingAlert.size}")
            }
        } else if (activity.isFinishing || activity.isDestroyed) {
            // On a finishing activity, every pending request that shouldShowAlert accepts is
            // dropped, not only the chosen one.
            val discard = pendingAlert.filter {
                it.shouldShowAlert(activity)
            }
            pendingAlert.removeAll {
                it.shouldShowAlert(activity)
            }
            pf("checkPendingAlert: activity is finishing,discard $discard}")
        } else if (targetAlert is ConditionalAlertRequest && queueBlockCount.get() != 0) {
            pf("checkPendingAlert: pending queue is locked,waiting counter=${queueBlockCount.get()},pending size=${pendingAlert.size}")
        } else {
            if (targetAlert?.activity == null) {
                // Enqueued requests have no activity yet, so they are bound to the one they will
                // show on.
                targetAlert?.activity = activity
            }
            // Dialog creation runs on the main thread, either directly or posted to the main
            // looper.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                buildWithShow(activity, targetAlert, alertJustDismiss)
            } else {
                getUiHandler().post {
                    buildWithShow(activity, targetAlert, alertJustDismiss)
                }
            }
        }
    }

    private fun buildWithShow(activity: Activity,
                              targetAlert: AlertRequest, alertJustDismiss: Boolean) {
        val dialog = buildAlert(activity, targetAlert)
        // The request moves to alerts before showing so that find already sees it.
        pendingAlert.remove(targetAlert)
        alerts[targetAlert] = dialog
        // A delay applies only when the request is pulled right after a dismissal. alertRef marks
        // the slot as taken, so resume or unlock cannot show a second dialog during the wait.
        if (alertJustDismiss && targetAlert.delayInQueue > 0L) {
            alertRef = WeakReference(targetAlert)
            delayAlertRunnable = DelayAlertRunnable(targetAlert, dialog)
            getUiHandler().postDelayed(delayAlertRunnable ?: throw NullPointerException(),
                targetAlert.delayInQueue)
        } else {
            dialog.show()
        }
    }

    private fun onAlertVisibleChanged(alert: AlertRequest, dlg: Dialog?) {
        // Either event ends a pending delayed show, so its task reference is dropped.
        if (delayAlertRunnable?.alert == alert) {
            delayAlertRunnable = null
        }
        val builder = StringBuilder(32)
        // A null dialog signals dismissal, and a non-null one signals the show.
        if (dlg == null) {
            alerts.remove(alert)
            if (alertRef?.get() == alert) {
                alertRef?.clear() ?: throw NullPointerException()
                alertRef = null
            }
            if (delayAlertRunnable?.alert == alert) {
                delayAlertRunnable = null
            }
            builder.append("dismiss by ").append(
                alert.dismissBy()).append(',').append(alert).also {
                pf(it)
            }
            getActivityAware().run {
                val current = resumeActivity
                val top = topActivity
                val hasSomeAlert = current != null || top != null
                // The next request is pulled with alertJustDismiss true, so its delayInQueue
                // applies before it shows.
                if (hasSomeAlert && current != null && !isShowing(current) && alertRef?.get() == null) {
                    checkPendingAlert(
                        current,
                        false,
                        true
                    )
                }
            }
            alert.destroy()
        } else {
            builder.append("show from ").append(alert).also {
                pf(it)
            }
        }

    }

    @CheckResult
    @Suppress("DEPRECATION")
    private fun buildAlert(activity: Activity, alert: AlertRequest, inQueue: Boolean = true): Dialog {
        // customLayoutId 0 takes the built-in path: dialogBuilder_, then AlertBuilder, then a
        // plain Dialog with layoutId. Any other value gives a plain Dialog with that layout.
        val maintainableDialog = alert.customLayoutId == 0
        val dialog = if (maintainableDialog) {
            alert.dialogBuilder_?.invoke(activity, alert) ?: alertBuilder.build(activity, alert) ?: Dialog(activity, alert.theme).also {
                it.setContentView(alert.layoutId)
            }
        } else {
            Dialog(activity, alert.theme).also {
                it.setContentView(alert.customLayoutId)
            }
        }
        // The view callback gets the decor view before window styling and listeners are applied.
        if (alert.alertViewCallback_ != null) {
            dialog.window?.decorView?.let {
                alert.alertViewCallback_?.invoke(alert, it) ?: throw NullPointerException()
            }
        }
        dialog.window?.let {
            decorateDialog(it, alert.style?.window
                ?: Style.defaultWindowStyle, maintainableDialog)
        }
        dialog.setCancelable(alert.dismissBackPress)
        dialog.setCanceledOnTouchOutside(alert.dismissTouchOutside)
        dialog.setOnCancelListener {
            alert.callback(32)
        }
        // Dialogs built outside the queue report only to the request's callback, never to
        // onAlertVisibleChanged.
        dialog.setOnShowListener {
            if (inQueue) {
                onAlertVisibleChanged(alert, dialog)
            }
            alert.callback(16)
        }
        dialog.setOnDismissListener {
            // Clearing the show listener keeps a reshown dialog from reporting to the queue again.
            dialog.apply {
                setCancelMessage(null)
                setDismissMessage(null)
                setOnShowListener(null)
            }
            alert.callback(64)
            if (inQueue) {
                onAlertVisibleChanged(alert, null)
            }
        }
        return dialog
    }

    private fun decorateDialog(window: Window, style: AlertStyle, supportAlertView: Boolean) {
        val context = window.context
        val widthPixels = context.resources.displayMetrics.widthPixels
        // a width within [0, 1] is taken as a ratio of the screen width
        val width = if ((0f..1f).contains(style.width)) {
            // Example: width 0.8 on a 1080-pixel screen gives 864, while width 300 stays 300
            // pixels.
            widthPixels * style.width
        } else {
            style.width
        }
        val showAtBottom = Gravity.BOTTOM == (style.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        window.setBackgroundDrawable(if (supportAlertView) ColorDrawable(Color.TRANSPARENT) else style.background)
        window.setGravity(style.gravity)
        // A bottom dialog without a positive width is stretched to the full screen width.
        if (width > 0 || showAtBottom) {
            val attr = window.attributes
            if (width > 0) {
                attr.width = width.toInt()
            } else {
                attr.width = widthPixels
            }
            window.attributes = attr
        }
        // The animations compare the whole gravity value, so a combined gravity such as BOTTOM
        // with CENTER_HORIZONTAL keeps the window's default animation, though it counts as bottom
        // for the width rule.
        if (Gravity.CENTER == style.gravity && style.animateStyleCenter != 0) {
            window.setWindowAnimations(style.animateStyleCenter)
        }
        if (Gravity.BOTTOM == style.gravity && style.animateStyleBottom != 0) {
            window.setWindowAnimations(style.animateStyleBottom)
        }
    }


    /**
     * Returns null if any step of the reflective lookup throws.
     */
    private fun getApplication() = try {
        val activityThreadField = Class.forName("android.app.ActivityThread")
        val currentApplicationMethod = activityThreadField.getMethod("currentApplication")
        currentApplicationMethod.invoke(null) as Application
    } catch (e: Exception) {
        null
    }

    private fun getActivityAware() = activityAwareDelegate.value
    private fun getUiHandler() = uiHandlerDelegate.value


    fun isPendingAlertEmpty() = pendingAlert.isEmpty()

    internal fun pf(msg: CharSequence) {
        // Falls back to Log.d under the same tag when init supplied no delegate.
        logDelegate?.invoke("HAlert", msg.toString()) ?: Log.d("HAlert", msg.toString())
    }

    /**
     * Runs after delayInQueue. It shows the prebuilt dialog only if the request's context is still
     * alive and otherwise clears the delayed state for that activity.
     */
    private class DelayAlertRunnable(val alert: AlertRequest,
                                     val dialog: Dialog) : Runnable {
        override fun run() {
            if (alert.ifContextAlive() == true) {
                dialog.show()
            } else {
                pf("checkPendingAlert: activity is finishing ,discard $alert")
                removeDelayShowingAlert(alert)
            }
        }
    }
}
