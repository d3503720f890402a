/*
 * Keeps a queue of dialog requests, each tied to an activity class, and shows one on a resumed
 * activity of that class only when no dialog is showing there. Every request goes through
 * showAlert on the main thread. showAlert appends it to pendingAlert and, when the target activity
 * is in front and free, calls checkPendingAlert. That method picks the eligible request with the
 * smallest priority value, and buildWithShow builds its Dialog and moves it from pendingAlert into
 * alerts. A dismissal, a change of resumed activity or the last unlock starts the same check
 * again. While a dialog waits for its delayed show, alertRef and delayAlertRunnable are set and no
 * new dialog is picked.
 */
package com.welsato.parent.module.commonui.loadingview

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
import android.view.WindowManager
import com.welsato.parent.module.commonui.alert.alertbase.AlertActivityAware
import com.welsato.parent.module.commonui.alert.alertbase.AlertBuilder
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.AlertStyle
import com.welsato.parent.module.commonui.alert.alertbase.ConditionalAlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.Style
import com.welsato.parent.module.commonui.alert.alertbase.dismissBy
import com.welsato.parent.module.commonui.uibase.style.ViewStyle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

object HLoadingView {

    /**
     * Requests waiting to be shown, kept in insertion order; they are sorted by priority only in a
     * copy made at selection time.
     */
    private val pendingAlert = mutableListOf<AlertRequest>()
    /**
     * Requests that have a built Dialog, which may be showing or waiting for its delayed show;
     * find prunes entries whose dialog is no longer showing.
     */
    private val alerts = mutableMapOf<AlertRequest, Dialog>()
    /**
     * Set while a built dialog waits for its delayed show and kept until it is dismissed; a live
     * referent stops unlock, showAlert, resume changes and dismissals from picking another
     * request, and keeps its entry from being pruned in find.
     */
    private var alertRef: WeakReference<AlertRequest>? = null
    /**
     * Makes attachToApplication run only once; if show or enqueue sets it first, a later init only
     * applies its template block and does not store its log function.
     */
    private var initCompleted: Boolean = false
    /**
     * Nesting count from lock and unlock; any non-zero value holds back only
     * ConditionalAlertRequest targets.
     */
    private var queueBlockCount = AtomicInteger(0)

    /**
     * Main-looper handler, used to move queue work onto the UI thread and to schedule delayed
     * shows.
     */
    private val uiHandlerDelegate by lazy { Handler(Looper.getMainLooper()) }
    private val alertBuilder = AlertBuilder()
    private var logDelegate: ((priority: String, log: String) -> Unit)? = null

    private val activityAwareDelegate by lazy {
        AlertActivityAware { resume, previous ->
            onResumeActivityChanged(resume, previous)
        }
    }

    private val activityAware: AlertActivityAware get() = activityAwareDelegate

    private val uiHandler: Handler get() = uiHandlerDelegate

    /**
     * The template block is applied on every call, but the log function and the application hook
     * are taken only on the first one.
     */
    fun init(application: Application,
              block: ((AlertRequest) -> Unit)? = null,
              log: ((priority: String, log: String) -> Unit)? = null
    ) {

        if (block != null) {
            AlertRequest.updateTemplate(block)
        }

        if (!initCompleted) {
            logDelegate = log
            activityAware.attachToApplication(application)
            initCompleted = true
        }
    }


    //阻塞条件弹窗的分发，直到 unlock
    fun lock(): Int { return queueBlockCount.incrementAndGet() }

    /**
     * Example: two lock calls give 2, the first unlock gives 1 and dispatches nothing, the second
     * gives 0 and checks the queue; the return value can be negative even though the stored count
     * is reset to 0.
     */
    fun unlock(hasAlertJustDismiss: Boolean = false): Int {
        val counter = queueBlockCount.decrementAndGet()
        if (counter <= 0) {
            if (counter < 0) {
                queueBlockCount.set(0)
            }

            if (pendingAlert.isNotEmpty()) {
                val top = activityAware.topActivity
                val resume = activityAware.resumeActivity
                // Dispatch needs a resumed activity; having only a top activity is not enough.
                if (null != resume || null != top) {
                    //队列放行时检查滞留的任务并出队派发
                    if (null != resume && !isShowing(resume)) {
                        if (null == alertRef?.get())
                            checkPendingAlert(resume, false, hasAlertJustDismiss)
                    }
                }
            }
        }

        return counter;
    }

    /**
     * Show a alert to the given activity.
     * This is a "Force" alert, not held back by lock().
     */
    fun show(activity: Activity, block: AlertRequest.() -> Unit): AlertRequest {
        // Allows show to be called before init.
        if (!initCompleted) {
            activityAware.attachToApplication(activity.application,
                needReflectActivity = true
            )
            initCompleted = true
        }

        // A plain request bound to this activity, so lock() does not hold it back and
        // dismiss(activity) can drop it from the queue.
        val alert = AlertRequest(activity)

        return showAlert(alert, block)
    }

    /**
     * enqueue a alert to the pending list,will show when some activity.
     * will show the alert in the list when condition is chosen. Default condition always chosen.
     */
    fun enqueue(
        activityClz: Class<out Activity>,
        condition: (Activity, AlertRequest) -> Boolean,
        block: (AlertRequest) -> Unit
    ): AlertRequest {
        // getApplication may return null; then initCompleted stays false and attachment is tried
        // again on the next call.
        if (!initCompleted) {
            val application: Application? = getApplication()
            if (application != null) {
                activityAware.attachToApplication(application, needReflectActivity = true)
                initCompleted = true
            }
        }

        val alert = ConditionalAlertRequest(activityClz, condition)
        return showAlert(alert, block)
    }

    fun enqueue(activityClz: Class<out Activity>, block: (AlertRequest) -> Unit): AlertRequest {
        // A condition that is always true, so only the activity class decides.
        return enqueue(activityClz, { _, _ -> true }, block)
    }

    /**
     * With null, returns the first showing dialog in iteration order. With a request, a direct map
     * hit is returned even if not showing; otherwise any showing dialog of the same activity is
     * returned. Both paths prune non-showing entries, except the one waiting for a delayed show.
     */
    fun find(alert: AlertRequest?): Dialog? {
        if (alerts.isNotEmpty()) {
            val iterator: MutableIterator<MutableMap.MutableEntry<AlertRequest, Dialog>> =
                alerts.iterator()

            if (alert == null) {
                //require top alert
                while (iterator.hasNext()) {
                    val p: MutableMap.MutableEntry<AlertRequest, Dialog> = iterator.next()
                    val dialog = p.value
                    if (dialog.isShowing) {
                        return dialog
                    }

                    // The delayed dialog is built but not yet shown, so it must stay in the map.
                    if (alertRef == null || alertRef?.get() != p.key) {
                        //not waiting in delay then remove
                        iterator.remove()
                        pf("find: remove for not showing,alert=${p.key}")
                    }
                }
            } else {
                var showing = alerts[alert]
                if (showing == null) {
                    // A null or false result skips the search, and the method returns null.
                    if (alert.ifContextAlive() == true) {
                        val activity = alert.activity!!
                        while (iterator.hasNext()) {
                            val p: MutableMap.MutableEntry<AlertRequest, Dialog> = iterator.next()
                            if (p.key.activity == activity && p.value.isShowing) {
                                return p.value
                            }
                            if (!p.value.isShowing) {
                                if (alertRef == null || alertRef?.get() != p.key) {
                                    pf("find: remove for not showing,alert=${p.key}")
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }

                // This may be a dialog that is not showing, so callers check isShowing themselves.
                return showing
            }
        }

        return null
    }

    fun isShowing(activity: Activity? = null): Boolean {
        // A new request wrapping the activity serves only as the lookup key.
        return (if (activity == null) find(null) else find(AlertRequest(activity)))?.isShowing == true
    }

    fun dismiss(activity: Activity? = null) {
        dismissInternal(if (activity == null) null else AlertRequest(activity))
    }

    internal fun dismissInternal(alert: AlertRequest?) {
        val dialog = find(alert)
        val showing = dialog?.isShowing == true
        // With no dialog found, plain requests for this activity are dropped from the queue;
        // conditional ones stay, since they target a class rather than this instance.
        if (dialog == null) {
            if (null != alert && null != alert.activity) {
                //remove the non-conditional alerts of this activity from the queue
                val activity = alert.activity!!
                pendingAlert.removeAll {
                    it.activity == activity && it !is ConditionalAlertRequest
                }
            }
        }

        // The dialog is dismissed directly only when it is showing and its activity, if one is
        // resolved, is neither finishing nor destroyed; in every other case a pending delayed show
        // for the request's activity is cancelled.
        var avail = false
        if (showing) {
            val activity = ViewStyle.findActivity(dialog!!.context)
            avail = activity == null || !activity.isFinishing && !activity.isDestroyed
        }

        if (avail) {
            dialog!!.dismiss()
        } else {
            if (alert != null) {
                removeDelayShowingAlert(alert)
            }
        }
    }

    /**
     * Matches by activity, not by request, and clears both alertRef and the scheduled runnable so
     * that the queue is not left blocked.
     */
    internal fun removeDelayShowingAlert(alert: AlertRequest) {
        val requestActivity = alert.activity ?: return

        if (alertRef?.get()?.activity == requestActivity) {
            alertRef?.get()?.let { alerts.remove(it) }
            alertRef?.clear()
            alertRef = null
        }

        if (requestActivity == delayAlertRunnable?.alert?.activity) {
            uiHandler.removeCallbacks(delayAlertRunnable!!)
            alerts.remove(delayAlertRunnable!!.alert)
            delayAlertRunnable = null
        }
    }

    /**
     * Only conditional requests count; -1 and null act as wildcards.
     */
    fun hasPendingAlert(
        priority: Int = -1,
        clazz: Class<out Activity>? = null
    ): Boolean {
        return pendingAlert.any {
            filterRequest(it, true, priority, clazz)
        }
    }

    fun removePendingAlert(
        priority: Int = -1,
        clazz: Class<out Activity>? = null
    ): Boolean {
        // Returns true if at least one conditional request was removed.
        return pendingAlert.removeAll {
            filterRequest(it, true, priority, clazz)
        }
    }

    fun findAlertRequest(
        priority: Int = -1,
        clazz: Class<out Activity>? = null
    ): List<AlertRequest> {

        // Built requests come first, then pending ones, both plain and conditional.
        val result = alerts
            .mapNotNull { (request, _) ->
                if (filterRequest(request, false, priority, clazz)) request else null
            }
            .toMutableList()

        result.addAll(
            pendingAlert
                .mapNotNull { request ->
                    if (filterRequest(request, false, priority, clazz)) request else null
                }
        )
        return result
    }

    /**
     * Built with inQueue false, so its show and dismiss do not trigger onAlertVisibleChanged, and
     * it is returned unshown; with canDismissItself it goes into alerts so that find, isShowing
     * and dismiss can see it until it is pruned.
     */
    fun buildAlertNotInQueue(
        activity: Activity,
        canDismissItself: Boolean = false,
        block: (AlertRequest) -> Unit
    ): Dialog {
        val alert = AlertRequest(activity)
        block(alert)
        val dlg = buildAlert(activity, alert, false)
        if (canDismissItself) {
            alerts[alert] = dlg
        }
        return dlg
    }

    private fun filterRequest(
        request: AlertRequest,
        onlyPendingRequest: Boolean,
        priority: Int = -1,
        clazz: Class<out Activity>? = null
    ): Boolean {
        // Example: onlyPendingRequest true, priority 2 and clazz null match any conditional
        // request with priority 2, whatever its class.
        return (!onlyPendingRequest || request is ConditionalAlertRequest)
                && (-1 == priority || priority == request.priority)
                && (null == clazz || clazz == request.activityClz)
    }

    private fun showAlert(
        alert: AlertRequest,
        block: ((AlertRequest) -> Unit)?
    ): AlertRequest {
        // The block runs on the caller's thread before the thread hop; the re-posted call passes
        // null so it is not applied twice.
        block?.invoke(alert)

        // Queue work runs on the main thread; calls from other threads are posted there.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            // The request is returned at once and queued later on the main thread.
            uiHandler.post { showAlert(alert, null) }
            return alert
        }

        val app = activityAware.application
        if (app != null) alert.exactResource(app)

        //intercepted alerts are neither queued nor shown
        if (interceptAlert(alert)) return alert

        // Added before the check, so checkPendingAlert chooses among all pending requests for that
        // class and may show a different one first.
        pendingAlert.add(alert)

        val top = activityAware.topActivity
        val resume = activityAware.resumeActivity
        if (null != resume || null != top) {
            val requireClz = alert.activityClz
            // Compares exact classes, so a subclass of the target activity does not match.
            val targetShowInVisible = requireClz == resume?.javaClass

            if (targetShowInVisible && !isShowing(resume)) {
                if (null == alertRef?.get()) {
                    checkPendingAlert(resume!!, false)
                    return alert
                }
            }

            if (targetShowInVisible) {
                pf("showAlert: enqueue for has dialog is showing,alert=$alert")
            } else {
                pf("showAlert: enqueue require ${alert.activityClz} but ${resume?.javaClass},alert=$alert")
            }
        } else {
            pf("showAlert: enqueue for app is now background,alert=$alert")
        }

        return alert
    }

    /**
     * Returns false for every alert, so every request is queued.
     */
    private fun interceptAlert(alert: AlertRequest): Boolean {
        return false
    }

    /**
     * Called by AlertActivityAware when the resumed activity changes; it runs the queue check for
     * the new activity only if nothing is showing there and no delayed show is pending.
     */
    private fun onResumeActivityChanged(
        resumeActivity: Activity?,
        previousResumeActivity: Activity?
    ) {
        //resume is null app is invisible
        if (resumeActivity != null
            && pendingAlert.isNotEmpty()
            && !isShowing(resumeActivity)
        ) {
            if (alertRef?.get() == null) {
                //Not Delay Check 不是在异步的Dialog收集中
                checkPendingAlert(
                    resumeActivity,
                    true
                ) //下个页面切换顶层并立即检测
            }
        }
    }

    /**
     * check a alert build by activity.
     */
    private fun checkPendingAlert(
        activity: Activity,
        resumeChanged: Boolean,
        alertJustDismiss: Boolean = false
    ) {
        // Pending requests for this exact class are sorted by ascending priority, a stable sort
        // that keeps insertion order on ties, and the first whose shouldShowAlert passes is taken;
        // with priorities 3, 1, 2 the request with 1 is tried first.
        var targetAlert: AlertRequest? = null

        // 筛选固定Activity
        pendingAlert.filter {
            it.activityClz == activity.javaClass
        }
            .run {
                toMutableList()
            }.apply { if (this.size > 1) sortBy { it.priority } }
            .firstOrNull {
                it.shouldShowAlert(activity, false)
            }.run loop@{
                // No eligible request means nothing changes and the queue stays as it is.
                if (null == this) {
                    if (pendingAlert.isNotEmpty()) {
                        pf("checkPendingAlert: no conditional alert found , pending size=${pendingAlert.size}")
                    }
                    return //非当前 activity 或存在条件不通过，不允许 show
                }

                //发现 activity 已经挂了
                if (activity.isFinishing || activity.isDestroyed) {
                    //@兜底 抛弃掉本activity所有的Dialog
                    val mine =
                        pendingAlert.filter { alert -> alert.shouldShowAlert(activity) }
                    // The activity is going away, so every request it accepts is discarded instead
                    // of being built on a dying window.
                    pendingAlert.removeAll { alert -> alert.shouldShowAlert(activity) }
                    pf("checkPendingAlert: activity is finishing,discard $mine}")
                    return
                }

                targetAlert = this //最终准备重构ui的目标
            }

        //锁只拦截条件弹窗
        if (targetAlert is ConditionalAlertRequest && 0 != queueBlockCount.get()) {
            // Only the chosen target is checked, so a locked conditional target stays queued and a
            // lower plain request is not tried this round; unlock dispatches again.
            pf("checkPendingAlert: pending queue is locked,waiting counter=${queueBlockCount.get()},pending size=${pendingAlert.size}")
        } else {
            // Conditional requests are created without an activity and get bound to the one they
            // show on.
            if (targetAlert!!.activity == null) {
                targetAlert!!.activity = activity
            }

            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                buildWithShow(activity, targetAlert!!,alertJustDismiss)
            } else {
                uiHandler.post { buildWithShow(activity, targetAlert!!,alertJustDismiss) }
            }
        }
    }

    private fun buildWithShow(
        activity: Activity,
        targetAlert: AlertRequest,
        alertJustDismiss: Boolean = false
    ) {
        //把Dialog 一个个创建⬇️

        val dialog: Dialog

        // The request moves from pendingAlert to alerts before show, so the show listener and find
        // already see it.
        dialog = buildAlert(activity, targetAlert)
        pendingAlert.remove(targetAlert)
        alerts[targetAlert] = dialog

        //dialog ?必定有值
        if (alertJustDismiss && targetAlert.delayInQueue > 0) {
            alertRef = WeakReference(targetAlert)

            delayAlertRunnable = DelayAlertRunnable(targetAlert, dialog).also {
                uiHandler.postDelayed(it, targetAlert.delayInQueue.toLong())
            }

        } else {
            dialog.show()
        }
    }

    /**
     * When it fires, it shows the dialog if the request's context is still alive, or else clears
     * the delayed state so the queue is not blocked.
     */
    private class DelayAlertRunnable(val alert: AlertRequest, val dialog: Dialog) : Runnable {
        override fun run() {
            if (alert.ifContextAlive() == true) {
                dialog.show()
            } else {
                pf("checkPendingAlert: activity is finishing ,discard $alert")
                removeDelayShowingAlert(alert)
            }
        }
    }

    private var delayAlertRunnable: DelayAlertRunnable? = null

    /**
     * Runs only for queued dialogs. On show it just clears the fired runnable. On dismiss it drops
     * the map entry and the delay state, then checks the queue with alertJustDismiss true so the
     * next dialog gets its delay, and destroys the request last.
     */
    private fun onAlertVisibleChanged(alert: AlertRequest, dlg: Dialog?) {
        if (delayAlertRunnable?.alert == alert) {
            delayAlertRunnable = null
        }

        val builder = StringBuilder(32)

        if (dlg == null) {
            //dismiss
            alerts.remove(alert)
            if (alertRef?.get() == alert) {
                alertRef?.clear()
                alertRef = null
            }

            if (delayAlertRunnable?.alert == alert) {
                delayAlertRunnable = null
            }

            builder.append("dismiss by ")
                .append(alert.dismissBy())
                .append(',')
                .append(alert)
            pf(builder)

            val top = activityAware.topActivity
            val resume = activityAware.resumeActivity
            if (null != resume || null != top) {
                if (resume != null && !isShowing(resume)) {
                    if (null == alertRef?.get()) {
                        checkPendingAlert(resume,false,true)
                    }
                }
            }

            alert.destroy()
        } else {
            builder.append("show from ").append(alert)
            pf(builder)
        }
    }

    /**
     * Without a custom layout it tries dialogBuilder_, then alertBuilder, then a plain Dialog with
     * layoutId; a custom layout always gets a plain Dialog, and only the non-custom path gets a
     * transparent window background.
     */
    private fun buildAlert(activity: Activity, alert: AlertRequest, inQueue: Boolean = true): Dialog {
        val dialog: Dialog

        //构建窗口
        dialog = if (alert.customLayoutId == 0) {
            alert.dialogBuilder_?.invoke(activity, alert)
                ?: alertBuilder.build(activity, alert)
                ?: Dialog(activity, alert.theme).also {
                    it.setContentView(alert.layoutId)
                }
        } else {
            Dialog(activity, alert.theme).also {
                it.setContentView(alert.customLayoutId)
            }
        }
        // The callback receives the decor view after the content view has been set.
        if (alert.alertViewCallback_ != null) {
            dialog.window?.decorView?.let {
                alert.alertViewCallback_?.invoke(alert, it)
            }
        }
        //窗口配置
        dialog.window?.decorateDialog(
            alert.style?.window ?: Style.defaultWindowStyle,
            supportAlertView = alert.customLayoutId == 0
        )

        //设置外围交互
        dialog.setCancelable(alert.dismissBackPress)
        dialog.setCanceledOnTouchOutside(alert.dismissTouchOutside)
        dialog.setOnCancelListener {
            alert.callback(32)
        }
        dialog.setOnShowListener {
            if (inQueue) onAlertVisibleChanged(alert, dialog)
            alert.callback(16)
        }
        // The dismiss listener clears the messages and show listener, notifies the request, and
        // does the queue bookkeeping last.
        dialog.setOnDismissListener {
            dialog.setCancelMessage(null)
            dialog.setDismissMessage(null)
            dialog.setOnShowListener(null)
            alert.callback(64)

            if (inQueue) onAlertVisibleChanged(alert, null)
        }

        return dialog
    }

    /**
     * Applies the window style. A width between 0 and 1 is a fraction of screen width, for example
     * 0.8 on 1080 px gives 864; larger values are pixels. A non-positive width is applied only
     * with bottom gravity, where it becomes the full screen width.
     */
    private fun Window.decorateDialog(
        style: AlertStyle,
        supportAlertView: Boolean
    ) {
        val rawScreenWidth = this.context.resources.displayMetrics.widthPixels


        val width: Float = if (0f <= style.width && style.width <= 1f) {
            (rawScreenWidth * style.width)
        } else {
            style.width
        }

        // Masking makes BOTTOM|CENTER_HORIZONTAL count as bottom here, while the animation checks
        // below compare the whole gravity value.
        val isBottom = (Gravity.BOTTOM == (style.gravity and Gravity.VERTICAL_GRAVITY_MASK))


        this.setBackgroundDrawable(if (supportAlertView) ColorDrawable(Color.TRANSPARENT) else style.background)
        this.setGravity(style.gravity)
        if (style.dimAmount != null) {
            // Clamped to 0..1, so 1.5 becomes 1.0.
            val dimAmount = style.dimAmount!!.coerceAtMost(1.0f).coerceAtLeast(0f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = attributes
            params.dimAmount = dimAmount
            attributes = params
        }

        if (width > 0 || isBottom) {
            //如果 requirement大于零
            val params = attributes
            params.width = if (width > 0f) width.toInt() else rawScreenWidth
            attributes = params
        }

        if (Gravity.CENTER == style.gravity && 0 != style.animateStyleCenter) {
            this.setWindowAnimations(style.animateStyleCenter)
        }

        if (Gravity.BOTTOM == style.gravity && 0 != style.animateStyleBottom) {
            this.setWindowAnimations(style.animateStyleBottom)
        }
    }

    /**
     * Sends messages with tag "HAlert" to the log function given to init, or to Log.d when none
     * was stored.
     */
    internal fun pf(msg: CharSequence) {
        val l = logDelegate
        if (l != null) {
            l("HAlert", msg.toString())
        } else
            Log.d("HAlert", msg.toString())
    }

    val isPendingAlertEmpty: Boolean
        get() = pendingAlert.isEmpty()

    /**
     * Looks up the current application through ActivityThread.currentApplication by reflection;
     * any exception, including a null result failing the cast, yields null.
     */
    private fun getApplication(): Application? {
        var app: Application? = null
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getMethod("currentApplication")
            app = method.invoke(null) as Application
        } catch (e: Exception) {
        }

        return app
    }
}
